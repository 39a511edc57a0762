/*
 * A two-level list of warning messages. Each outer row is a group showing a month-day label and a
 * divider, with its own nested RecyclerView driven by a new WarnItemAdapter over that group's
 * messages. Clicks on a group container and on any child row both go to one
 * OnWarnItemClickListener, and a child click reports the group's position. The divider is hidden
 * on the last group so the list ends without a trailing line.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.WarnMsgListEntity;

import java.util.List;

public class WarnMsgAdapter extends RecyclerView.Adapter<WarnMsgAdapter.WarnGroupViewHolder> {

    /**
     * onItemClick receives the group position. onChildClick also receives the position of the
     * group holding the tapped child, not the child's own index.
     */
    public interface OnWarnItemClickListener {
        void onItemClick(View view, int position);
        void onChildClick(View view, int position);
    }

    public List<WarnMsgListEntity.ListBean> items;
    public LayoutInflater inflater;
    public Context context;
    public OnWarnItemClickListener listener = null;

    public WarnMsgAdapter(Context context, List<WarnMsgListEntity.ListBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }


    @Override
    public void onBindViewHolder(WarnGroupViewHolder holder, int positon) {
        WarnMsgListEntity.ListBean item = items.get(positon);
        holder.dateView.setText(item.getMessageMonthDay());
        // Compares the holder's layout position with the last index. Example: with 3 groups, only
        // position 2 hides its divider.
        if (holder.getLayoutPosition() == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // A new layout manager and child adapter are created on every bind, so a recycled group
        // row gets a fresh child list for its new group.
        holder.childList.setLayoutManager(new LinearLayoutManager(context));
        WarnItemAdapter adapter = new WarnItemAdapter(context, item.getList());
        // Captures the group position so a click from the child adapter can be traced back to this
        // group.
        adapter.setListener((view, position) -> {
            onChildClicked(positon, view, position);
        });
        holder.childList.setAdapter(adapter);

        // Uses the group position captured at bind time. listener is read when the tap happens.
        holder.container.setOnClickListener(v -> {
            listener.onItemClick(v, positon);
        });
    }


    @Override
    public WarnGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WarnGroupViewHolder(inflater.inflate(R.layout.item_warn_msg_group,
                parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnWarnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The child's own position is dropped, so only the clicked view and the group position reach
     * listener.
     */
    private void onChildClicked(int groupPosition, View itemView, int position) {
        listener.onChildClick(itemView, groupPosition);
    }

    public class WarnGroupViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView dateView;
        public View divider;
        public RecyclerView childList;

        public WarnGroupViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.group_container);
            dateView = itemView.findViewById(R.id.date);
            divider = itemView.findViewById(R.id.divider);
            childList = itemView.findViewById(R.id.child_list);
        }
    }
}
