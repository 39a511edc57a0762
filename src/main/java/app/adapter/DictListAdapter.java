/*
 * Shows DictResponse choices as item_dict_list rows, each with a label and a check icon that
 * reflects the item's select flag. The adapter only displays the flag and never changes it. The
 * click listener receives the row index, and whoever handles it must update select on the shared
 * list objects and notify the adapter before the icon changes.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DictResponse;

import java.util.List;

public class DictListAdapter extends RecyclerView.Adapter<DictListAdapter.DictViewHolder> {
    public OnItemClickListener itemClickListener = null;//自定义的监听对象
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, so getItemCount and binding read its current contents.
     */
    public List<DictResponse> list;


    public DictListAdapter(Context context, List<DictResponse> mData) {
        inflater = LayoutInflater.from(context);
        list = mData;
    }
    @NonNull
    @Override
    public DictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dict_list,parent,false);
        return new DictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DictViewHolder holder, int position) {
        DictResponse bean = list.get(position);
        holder.labelText.setText(bean.label);
        // Reads the select field straight from the list: true draws icon_check_true and false
        // draws icon_check_false. Both are set so recycled rows don't keep an old check.
        if (list.get(position).select){
            holder.checkIcon.setImageResource(R.drawable.icon_check_true);
        }else {
            holder.checkIcon.setImageResource(R.drawable.icon_check_false);
        }
        // Requires setItemClickListener to have been called first, since the listener is invoked
        // without a check.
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

    public class DictViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView checkIcon;
        public TextView labelText;
        public DictViewHolder(@NonNull View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.root);
            checkIcon=itemView.findViewById(R.id.checkIcon);
            labelText=itemView.findViewById(R.id.labelText);
        }
    }

}
