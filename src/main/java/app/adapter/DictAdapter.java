/*
 * A RecyclerView adapter for dictionary entries, each shown as a label with an active or normal
 * radio icon chosen by the entry's select flag. A tap on a row's container goes to
 * itemClickListener with the position captured at bind time. The adapter never changes select
 * flags itself, so the caller updates the list and notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DictResponse;

import java.util.List;

public class DictAdapter extends RecyclerView.Adapter<DictAdapter.DictViewHolder> {
    public List<DictResponse> items;
    public LayoutInflater inflater;
    /**
     * The click lambda reads this field when the tap happens, so a listener set after rows are
     * bound still receives their clicks.
     */
    public OnItemClickListener itemClickListener = null;

    public DictAdapter(Context context, List<DictResponse> items) {
        inflater = LayoutInflater.from(context);
        // Keeps the caller's list by reference, so changes the caller makes to it show here once
        // the adapter is notified.
        this.items = items;
    }


    @Override
    public void onBindViewHolder(DictViewHolder holder, int position) {
        DictResponse item = items.get(position);
        holder.label.setText(item.label);
        // The select flag alone decides which icon is shown, and both branches set it so a
        // recycled row cannot keep the previous row's icon.
        if (items.get(position).select) {
            holder.icon.setImageResource( R.mipmap.ic_radio_active);
        } else {
            holder.icon.setImageResource(R.mipmap.ic_radio_normal);
        }
        // The handler is set again on every bind and uses the position passed to that bind, not a
        // position looked up when clicked.
        holder.container.setOnClickListener(v -> {
            itemClickListener.onItemClick(v, position);
        });
    }


    @Override
    public DictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DictViewHolder(inflater.inflate(R.layout.item_dict,
                parent, false));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DictViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView icon;
        public TextView label;

        public DictViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
        }
    }
}
