/*
 * Displays family members in item_family_list rows, each with a display name, a phone string
 * passed through PhoneUtils.formatPhone and a rounded avatar. The avatar comes from the member's
 * photo URL when one exists. Otherwise it is a bundled male or female drawable chosen by the sex
 * field. Taps on the row container go to the OnItemClickListener with the row index, and the
 * member list is shared with the caller by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.HomeMyFamilyListEntity;

import app.util2.ImageLoader;
import app.util2.PhoneUtils;
import app.util2.StringUtils;

import java.util.List;

public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.FamilyViewHolder> {
    public Context context;
    public OnItemClickListener itemClickListener = null;//自定义的监听对象
    public LayoutInflater inflater;
    /**
     * Member entries to show, stored as given; its size is the row count.
     */
    public List<HomeMyFamilyListEntity.FamilyNumberVoListBean> list;


    public FamilyListAdapter(Context context, List<HomeMyFamilyListEntity.FamilyNumberVoListBean> mData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = mData;
    }

    @NonNull
    @Override
    public FamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_family_list, parent, false);
        return new FamilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyViewHolder holder, int position) {
        HomeMyFamilyListEntity.FamilyNumberVoListBean bean = list.get(position);
        // A non-empty relation remark takes precedence over the member's name.
        holder.nameText.setText(StringUtils.isEmpty(bean.getRelationRemark()) ? bean.getName() : bean.getRelationRemark());
        holder.phoneText.setText(PhoneUtils.formatPhone(bean.getPhone()));
        // With no photo, an empty sex gives icon_male, sex "1" gives icon_male, and any other
        // non-empty value, such as "2", gives icon_female. A non-empty photo URL skips all of this
        // and loads the URL rounded.
        if (StringUtils.isEmpty(bean.getPhotoUrl())) {
            if (StringUtils.isEmpty(bean.getSex())) {
                ImageLoader.loadRoundedResImage(context, holder.avatarImage, R.drawable.icon_male);
            } else {
                if (bean.getSex().equals("1")) {
                    ImageLoader.loadRoundedResImage(context, holder.avatarImage, R.drawable.icon_male);
                } else {
                    ImageLoader.loadRoundedResImage(context, holder.avatarImage, R.drawable.icon_female);
                }
            }
        } else {
            ImageLoader.loadRoundedImage(context, holder.avatarImage, bean.getPhotoUrl());
        }
        // setItemClickListener must be called beforehand, because the listener field starts null
        // and is used directly.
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

    public class FamilyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView phoneText;

        public FamilyViewHolder(@NonNull View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.container);
            avatarImage=itemView.findViewById(R.id.avatarImage);
            nameText=itemView.findViewById(R.id.nameText);
            phoneText=itemView.findViewById(R.id.phoneText);
        }
    }
}
