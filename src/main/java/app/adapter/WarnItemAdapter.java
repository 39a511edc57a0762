/*
 * A RecyclerView adapter for the warning messages in one group. Each row shows the message title,
 * a fixed status text and a fixed warning icon loaded through ImageLoader. A tap on a row's
 * container goes to listener with the position captured at bind time. WarnMsgAdapter creates one
 * of these for each group row and sets its listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.WarnMsgListEntity;

import app.util2.ImageLoader;

import java.util.List;

public class WarnItemAdapter extends RecyclerView.Adapter<WarnItemAdapter.WarnItemViewHolder> {

    public List<WarnMsgListEntity.ListBean.ListBeanX> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Starts as null. The container's click handler reads it when the tap happens.
     */
    public OnItemClickListener listener = null;

    public WarnItemAdapter(Context context, List<WarnMsgListEntity.ListBean.ListBeanX> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(WarnItemViewHolder holder, int position) {
        WarnMsgListEntity.ListBean.ListBeanX item = items.get(position);
        // Every message gets the same fixed status string, since no field of the item sets it.
        holder.statusView.setText("未发现异常");
        holder.titleView.setText(item.getMessageTitle());
        // Every row shows the same icon resource, loaded through the ImageLoader helper.
        ImageLoader.loadResImage(context, holder.iconView, R.mipmap.ic_child_warn);
        // Uses the position captured at bind time, not one looked up when clicked.
        holder.container.setOnClickListener(v -> {
            listener.onItemClick(v, position);
        });
    }


    @Override
    public WarnItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WarnItemViewHolder(inflater.inflate(R.layout.item_warn_msg,
                parent, false));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WarnItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public TextView statusView;
        public ConstraintLayout container;

        public WarnItemViewHolder(View itemView) {
            super(itemView);

            // The status text goes into the view with the label id, and the icon into warn_icon.
            container = itemView.findViewById(R.id.container);
            titleView = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.warn_icon);
            statusView = itemView.findViewById(R.id.label);
        }
    }
}
