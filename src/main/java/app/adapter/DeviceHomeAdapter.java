/*
 * A BaseAdapter that lists homes, each as a radio button next to the home name. The single choice
 * is stored in each bean's isChoose flag, not in the adapter. selectItem rewrites those flags and
 * asks for a redraw, and getView draws the checked state from them. getCount and getItem read the
 * list given to setHomes directly.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DeviceHomeListEntity;

import java.util.List;

public class DeviceHomeAdapter extends BaseAdapter {

    public List<DeviceHomeListEntity.ListBean> homes;
    public DeviceHomeListEntity.ListBean selectedHome;

    public LayoutInflater inflater;

    public DeviceHomeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Marks the tapped home as chosen and clears the flag on every other home. If that home was
     * already chosen, no flag changes. Example: flags [1,0,0] with position 2 become [0,0,1]. The
     * list is redrawn either way.
     */
    public void selectItem(int postion) {
        if (homes.get(postion).getIsChoose() == 0) {
            homes.get(postion).setIsChoose(1);
            for (int i = 0; i < homes.size(); i++) {
                if (i != postion) {
                    homes.get(i).setIsChoose(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setHomes(List<DeviceHomeListEntity.ListBean> homes) {
        this.homes = homes;
    }

    @Override
    public int getCount() {
        return homes.size();
    }

    @Override
    public Object getItem(int position) {
        return homes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the holder from the most recent getView call, since each call overwrites it.
     */
    public DeviceViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new DeviceViewHolder();
            convertView = inflater.inflate(R.layout.item_home, parent, false);
            holder.radio = convertView.findViewById(R.id.radio);
            // The radio button is made non-clickable so it does not handle taps itself and only
            // shows the isChoose state.
            holder.radio.setClickable(false);
            holder.nameView = convertView.findViewById(R.id.name);
            // The holder is stored as the row view's tag so a recycled convertView can skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }

        // Each drawn row overwrites selectedHome, so after a layout pass it holds the last row
        // drawn, which may not be the chosen home.
        selectedHome = (DeviceHomeListEntity.ListBean) getItem(position);
        // Any nonzero isChoose value counts as checked.
        if (selectedHome.getIsChoose() != 0) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        holder.nameView.setText(selectedHome.getHomeName());
        return convertView;
    }

    public class DeviceViewHolder {
        public RadioButton radio;
        public TextView nameView;
    }
}
