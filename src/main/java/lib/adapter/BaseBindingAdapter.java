package lib.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are view bindings: a subclass creates a row's binding in onCreateBinding
 * and fills it in onBindItem. CommonRefreshRecyclerView takes it and fills getDataList.
 */
public abstract class BaseBindingAdapter<T, B extends ViewBinding>
        extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<B>> {

    /**
     * 数据集合
     */
    public final List<T> dataList = new ArrayList<>();

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the rows with list, or adds list after them when append is true.
     */
    public void updateData(List<T> list, boolean append) {
        if (!append) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 创建 item 布局
     */
    public abstract B onCreateBinding(ViewGroup parent);

    /**
     * 绑定数据到 item 布局
     */
    public void onBindItem(B binding, int position, T item) {
    }

    /**
     * fullRefresh is false when the row is redrawn for a payload (notifyItemChanged(position,
     * payload)), so a subclass may redraw only what the payload changes. By default every bind is
     * a full one.
     */
    public void onBindItem(B binding, int position, T item, boolean fullRefresh) {
        onBindItem(binding, position, item);
    }

    @Override
    public BindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(onCreateBinding(parent));
    }

    @Override
    public void onBindViewHolder(BindingHolder<B> holder, int position) {
        onBindItem(holder.binding, position, dataList.get(position), true);
    }

    @Override
    public void onBindViewHolder(BindingHolder<B> holder, int position, List<Object> payloads) {
        onBindItem(holder.binding, position, dataList.get(position), payloads.isEmpty());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class BindingHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
