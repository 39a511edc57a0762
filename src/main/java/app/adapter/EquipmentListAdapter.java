/*
 * Shows the user's equipment as item_equipment_list cards, each with a device name, a home/room
 * location line and an icon loaded through ImageLoader using the stored Context. Tapping a card
 * reports its view and bound position to the single OnItemClickListener. The list is kept by
 * reference, so changes made by the owner appear after the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.MyEquipmentListEntity;

import app.util2.ImageLoader;
import app.util2.StringUtils;

import java.util.List;

public class EquipmentListAdapter extends RecyclerView.Adapter<EquipmentListAdapter.EquipmentViewHolder> {
    public Context context;
    public OnItemClickListener itemClickListener = null;//自定义的监听对象
    public LayoutInflater inflater;
    public List<MyEquipmentListEntity.ListBean> list;


    public EquipmentListAdapter(Context context, List<MyEquipmentListEntity.ListBean> mData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = mData;
    }

    @NonNull
    @Override
    public EquipmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_equipment_list, parent, false);
        return new EquipmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquipmentViewHolder holder, int position) {
        MyEquipmentListEntity.ListBean bean = list.get(position);
        holder.nameText.setText(bean.getDeviceName());
        // When the room name is empty the location is just the home name. Otherwise both are
        // joined, so home "A" and room "B" give "A-B".
        if (StringUtils.isEmpty(bean.getRoomName())) {
            holder.locationText.setText(bean.getHomeName());
        } else {
            holder.locationText.setText(bean.getHomeName() + "-" + bean.getRoomName());
        }
        // Image loading is delegated to ImageLoader, which is given the adapter's Context, the
        // target view and the icon value.
        ImageLoader.loadImage(context, holder.iconImage, bean.getIcon());
        // The listener is called without a null check, so setItemClickListener has to be called
        // before cards are tapped.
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

    public class EquipmentViewHolder extends RecyclerView.ViewHolder {
        public CardView container;
        public ImageView iconImage;
        public TextView nameText, locationText;

        public EquipmentViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            iconImage = itemView.findViewById(R.id.iconImage);
            nameText = itemView.findViewById(R.id.nameText);
            locationText = itemView.findViewById(R.id.locationText);
        }
    }

}
