/*
 * A BaseAdapter listing rooms, each drawn with the item_home layout as a radio button and the room
 * name. The chosen room is stored in each bean's isChoose flag: selectItem sets one flag, clears
 * the others and notifies, and getView draws each radio button from its flag. The list arrives
 * through setRooms and is read directly by getCount, getItem and getView.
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
import com.melsafen.yl.bean.RoomListByDeviceCodeEntity;

import java.util.List;

public class RoomListAdapter extends BaseAdapter {

    public List<RoomListByDeviceCodeEntity.RoomListBean> rooms;
    public RoomListByDeviceCodeEntity.RoomListBean selectedRoom;

    public LayoutInflater inflater;

    public RoomListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps a single choice: a room that was not chosen becomes the only chosen room. Tapping the
     * room that is already chosen changes nothing but still redraws. Example: flags [0,1] with
     * position 0 become [1,0].
     */
    public void selectItem(int postion) {
        if (rooms.get(postion).getIsChoose() == 0) {
            rooms.get(postion).setIsChoose(1);
            for (int i = 0; i < rooms.size(); i++) {
                if (i != postion) {
                    rooms.get(i).setIsChoose(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setRooms(List<RoomListByDeviceCodeEntity.RoomListBean> rooms) {
        this.rooms = rooms;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Overwritten on every getView call, so it refers to the last row bound.
     */
    public RoomViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new RoomViewHolder();
            convertView = inflater.inflate(R.layout.item_home, parent, false);
            holder.radio = convertView.findViewById(R.id.radio);
            // Not clickable, so the radio button only reflects the isChoose value set through
            // selectItem.
            holder.radio.setClickable(false);
            holder.nameView = convertView.findViewById(R.id.name);
            // Storing the holder as the tag lets a recycled row reuse its looked-up views.
            convertView.setTag(holder);
        } else {
            holder = (RoomViewHolder) convertView.getTag();
        }

        // Each drawn row overwrites selectedRoom, so after a layout pass it holds the last room
        // drawn, not the chosen one.
        selectedRoom = (RoomListByDeviceCodeEntity.RoomListBean) getItem(position);
        // Any nonzero isChoose value counts as checked.
        if (selectedRoom.getIsChoose() != 0) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        holder.nameView.setText(selectedRoom.getRoomName());
        return convertView;
    }

    public class RoomViewHolder {
        public RadioButton radio;
        public TextView nameView;
    }
}
