/*
 * Shows a list of delivery addresses in a RecyclerView, with one item_address row per
 * AddressDetailEntity holding the receiver address, name, phone and a default marker. The list is
 * held by reference, so the owner changes it and then notifies the adapter. Taps on a row's edit
 * or delete control both go to the single OnItemClickListener with the row index. The receiver
 * tells the two apart only by the View it is given.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.AddressDetailEntity;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    /**
     * Starts null and is dereferenced on every edit or delete tap, so setItemClickListener must
     * run before rows can be tapped.
     */
    public OnItemClickListener itemClickListener = null;//自定义的监听对象
    public LayoutInflater inflater;
    public List<AddressDetailEntity> list;


    public AddressAdapter(Context context, List<AddressDetailEntity> mData) {
        inflater = LayoutInflater.from(context);
        list = mData;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressDetailEntity bean = list.get(position);
        holder.addressText.setText(bean.getReceiverFullAddress());
        holder.nameText.setText(bean.getReceiverPersonName());
        holder.phoneText.setText(bean.getReceiverPersonPhone());
        // Any flag other than 0 shows the default marker. Both branches set visibility because
        // recycled holders keep the previous row's state.
        if (bean.getDefaultFlag() == 0) {
            holder.defaultText.setVisibility(View.GONE);
        } else {
            holder.defaultText.setVisibility(View.VISIBLE);
        }
        // The index handed to the listener is the position captured at bind time. Each rebind
        // replaces this handler, so a recycled row reports its new position.
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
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

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText, nameText, phoneText, editText, deleteText, defaultText;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.addressText);
            nameText = itemView.findViewById(R.id.nameText);
            phoneText = itemView.findViewById(R.id.phoneText);
            editText = itemView.findViewById(R.id.editLayout);
            deleteText = itemView.findViewById(R.id.deleteText);
            defaultText = itemView.findViewById(R.id.defaultText);
        }
    }
}
