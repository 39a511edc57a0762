/*
 * Binds AddressDetailEntity items into item_select_address cards so the user can pick one address,
 * showing receiver address, name, phone and a marker for the default entry. The whole card is the
 * tap target and forwards the view and bind-time position to the one OnItemClickListener. The
 * caller resolves the chosen entry from its own list by that index, since the adapter shares the
 * list by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.AddressDetailEntity;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.AddressSelectViewHolder> {
    /**
     * Null until setItemClickListener is called, and the card click handler calls it without a
     * check, so it must be set before taps arrive.
     */
    public OnItemClickListener itemClickListener = null;//自定义的监听对象
    public LayoutInflater inflater;
    public List<AddressDetailEntity> list;


    public AddressSelectAdapter(Context context, List<AddressDetailEntity> mData) {
        inflater = LayoutInflater.from(context);
        list = mData;
    }

    @NonNull
    @Override
    public AddressSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_address, parent, false);
        return new AddressSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressSelectViewHolder holder, int position) {
        AddressDetailEntity bean = list.get(position);
        holder.addressText.setText(bean.getReceiverFullAddress());
        holder.nameText.setText(bean.getReceiverPersonName());
        holder.phoneText.setText(bean.getReceiverPersonPhone());
        // A flag of 0 hides the default marker and any other value shows it. Setting both states
        // keeps recycled cards from showing a stale marker.
        if (bean.getDefaultFlag() == 0) {
            holder.defaultText.setVisibility(View.GONE);
        } else {
            holder.defaultText.setVisibility(View.VISIBLE);
        }
        // Rebinding replaces the previous click handler, so a recycled card reports its current
        // position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //为回收器设置监听
    public void setItemClickListener(OnItemClickListener Clicklistener) {
        this.itemClickListener = Clicklistener;
    }

    public class AddressSelectViewHolder extends RecyclerView.ViewHolder {
        public CardView container;
        public TextView addressText, nameText, phoneText, defaultText;

        public AddressSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            addressText = itemView.findViewById(R.id.addressText);
            nameText = itemView.findViewById(R.id.nameText);
            phoneText = itemView.findViewById(R.id.phoneText);
            defaultText = itemView.findViewById(R.id.defaultText);
        }
    }
}
