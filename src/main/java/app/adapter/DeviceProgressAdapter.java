/*
 * Read-only list of progress entries for a device message, with each item_device_progress row
 * showing a description and its creation date as text. Rows have no click handling. The list is
 * shared by reference, and its size drives the row count.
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
import com.melsafen.yl.bean.DeviceMsgDetailEntity;

import java.util.List;

public class DeviceProgressAdapter extends RecyclerView.Adapter<DeviceProgressAdapter.ProgressViewHolder> {
    public LayoutInflater inflater;
    public List<DeviceMsgDetailEntity.ProgressListBean> list;


    public DeviceProgressAdapter(Context context, List<DeviceMsgDetailEntity.ProgressListBean> mData) {
        inflater = LayoutInflater.from(context);
        list = mData;
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_device_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
        // Both fields are set on every bind, so a recycled row never keeps text from an earlier
        // entry.
        DeviceMsgDetailEntity.ProgressListBean bean = list.get(position);
        holder.descriptionText.setText(bean.getDescription());
        holder.createDateText.setText(bean.getCreateDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public TextView createDateText,descriptionText;
        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            createDateText=itemView.findViewById(R.id.createDateText);
            // The description is written into the view with id nameText from the row layout.
            descriptionText=itemView.findViewById(R.id.nameText);
        }
    }
}
