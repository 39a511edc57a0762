/*
 * Lists devices in item_device_list rows, each with a name, a location line built from home and
 * room names, an icon loaded by Glide and an alert badge. The location line and its status icon
 * are shown or hidden together, depending on which names exist. The badge depends on alert status
 * and count. A tap anywhere on the row root reaches the OnItemClickListener registered through
 * setOnItemClickListener, with the row index. The stored Context is used for the Glide requests.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.DeviceListEntity;

import app.util2.StringUtils;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    public Context context;
    public OnItemClickListener itemClickListener = null;//自定义的监听对象
    public LayoutInflater inflater;
    public List<DeviceListEntity.ListBean> list;


    public DeviceListAdapter(Context context, List<DeviceListEntity.ListBean> mData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = mData;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_device_list, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        DeviceListEntity.ListBean bean = list.get(position);
        holder.deviceNameText.setText(bean.getDeviceName());
        // Room names are joined with "-" in list order, then prefixed with the home name if that
        // is not empty. For home "A" and rooms ["B","C"] the text is "A-B-C". A non-null but empty
        // room list gives "" with no home name, or "A-" with home "A".
        if (bean.getRoomNameList() != null) {
            String temp = "";
            for (int j = 0; j < bean.getRoomNameList().size(); j++) {
                if (j == 0) {
                    temp = bean.getRoomNameList().get(j);
                } else {
                    temp = temp + "-" + bean.getRoomNameList().get(j);
                }
            }
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.roomText.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(bean.getHomeName())) {
                holder.roomText.setText(temp);
            } else {
                holder.roomText.setText(bean.getHomeName() + "-" + temp);
            }
        } else {
            // With no room list, the line and icon are shown only when a home name exists, and the
            // line then holds just that name.
            if (StringUtils.isEmpty(bean.getHomeName())) {
                holder.statusIcon.setVisibility(View.GONE);
                holder.roomText.setVisibility(View.GONE);
            } else {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.roomText.setVisibility(View.VISIBLE);
                holder.roomText.setText(bean.getHomeName());
            }

        }
        // Caches both source and transformed images on disk, and shows the SVG_1 drawable until
        // the icon arrives.
        Glide.with(context)
                .load(bean.getIcon())
                .placeholder(R.drawable.SVG_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iconImage);
        // The badge appears only when alert status is exactly 1; a null status or any other value
        // hides it. Counts above 10 are capped as "10+", so 12 shows "10+" while 10 shows "10".
        if (bean.getAlertStatus() != null) {
            if (1 == bean.getAlertStatus()) {
                holder.alertBadgeText.setVisibility(View.VISIBLE);
                if (bean.getAlertCount() > 10) {
                    holder.alertBadgeText.setText("10+");
                } else {
                    holder.alertBadgeText.setText(bean.getAlertCount() + "");
                }
            } else {
                holder.alertBadgeText.setVisibility(View.GONE);
            }
        } else {
            holder.alertBadgeText.setVisibility(View.GONE);
        }
        // setOnItemClickListener must have run before the first tap, because the field is used
        // without a null check.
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
    public void setOnItemClickListener(OnItemClickListener Clicklistener) {
        this.itemClickListener = Clicklistener;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView iconImage, statusIcon;
        public TextView deviceNameText, roomText, alertBadgeText;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.root);
            iconImage = itemView.findViewById(R.id.deviceIconImage);
            deviceNameText = itemView.findViewById(R.id.deviceNameText);
            statusIcon = itemView.findViewById(R.id.statusIcon);
            roomText = itemView.findViewById(R.id.roomText);
            alertBadgeText = itemView.findViewById(R.id.alertBadgeText);
        }
    }

}
