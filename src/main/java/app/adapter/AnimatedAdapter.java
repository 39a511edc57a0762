/*
 * A base RecyclerView adapter that inflates one layout per row into a CommonViewHolder and passes
 * each bound item to the subclass's convert. It plays an entry animation only the first time a row
 * at a higher layout position than any before it is bound. lastPosition is the state shared by
 * binding and animation: rows at or below it appear without animation, so scrolling back up does
 * not replay it. Click and long-click handlers set on each row's root view in onCreateViewHolder
 * look up the item by the holder's current adapter position and forward it to listener. In
 * emptyMode the adapter reports one row whatever items holds.
 */
package app.adapter;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onCreateViewHolder returns CommonViewHolder and the
 * framework's bind call casts back to it. T is the item type handed to convert and to the
 * listener.
 */
public abstract class AnimatedAdapter<T> extends RecyclerView.Adapter {

    /**
     * The backing list read by the row count, by binding and by the click handlers. The
     * constructor replaces this default with the caller's list.
     */
    public List<T> items = new ArrayList<>();

    /**
     * 布局id
     */
    public int layoutId;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 列表项事件监听器
     */
    public ItemEventListener<T> listener;

    /**
     * 上次的位置
     */
    public int lastPosition = -1;

    /**
     * 动画标志
     */
    public boolean animateEnabled = true;

    /**
     * 持续时间
     */
    public int duration = 300;

    /**
     * 插值器
     */
    public Interpolator interpolator = new LinearInterpolator();

    /**
     * 动画类型
     */
    public BaseAnimation animation = new AlphaInAnimation();

    /**
     * 默认空模式
     */
    public boolean emptyMode = false;

    /**
     * Keeps the caller's list by reference instead of copying it. layoutId is inflated once for
     * each created row in onCreateViewHolder.
     */
    public AnimatedAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }

    /**
     * 获得单个项目的View的布局视图
     *
     * @param holder 单个项目的基本视图
     * @param item 单个项目
     */
    public abstract void convert(CommonViewHolder holder, T item);

    /**
     * 为每个项目添加入场动画
     *
     * @param holder ViewHolder View holder
     */
    public void playEntryAnimation(RecyclerView.ViewHolder holder) {
        // Animates only when animation is enabled and the row's layout position is greater than
        // the highest one animated so far. Example: with lastPosition at 4, binding position 5
        // animates and raises lastPosition to 5, while a holder rebound at position 3 does not
        // animate.
        if ((animateEnabled) && (holder.getLayoutPosition() > lastPosition)) {
            BaseAnimation animation = this.animation;
            // The BaseAnimation gives the Animators for the row's view, and each is started
            // through startAnimator with the shared duration and interpolator.
            for (Animator animator : animation.animators(holder.itemView)) {
                startAnimator(animator, holder.getLayoutPosition());
                Log.d("animline", lastPosition + "");
            }
            // Recording the position here is what stops rows from animating again when they scroll
            // back into view.
            lastPosition = holder.getLayoutPosition();
        }
    }

    /**
     * 检查项目位置在适配器中
     *
     * @param holder ViewHolder View holder
     */
    public int getPosition(RecyclerView.ViewHolder holder) {
        // Reads the adapter position when called rather than the position at bind, so click
        // handlers get the row's current index after rows above it are inserted or removed.
        return holder.getAdapterPosition();
    }

    @Override
    public int getItemCount() {
        // In empty mode one row is reported even when items is empty, which leaves room for a
        // placeholder row. getSize still gives the real count.
        return emptyMode ? 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes the framework's bind call to the CommonViewHolder overload. The cast holds
        // because onCreateViewHolder creates only CommonViewHolder instances.
        onBindViewHolder((CommonViewHolder) holder, position);
    }

    public int getSize() {
        // The real number of items, unlike getItemCount, which returns 1 in empty mode.
        return items.size();
    }

    /**
     * 将上下文，数据转为实际的控件被赋值，并且形成数据粘贴
     *
     * @param holder ViewHolder of items,单个项目的基本视图
     */
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Binding runs in a set order: the position goes to the holder, then the entry animation
        // runs, then the data is bound. convert is skipped while the list is empty, so the single
        // empty-mode row keeps its inflated layout with no item data.
        holder.bindPosition(position);
        playEntryAnimation(holder);
        if (getSize() > 0) {
            convert(holder, items.get(position));
        }
    }

	/**
	 * The hook that bindClickListeners checks. It is given the view type, not a row position, and
	 * this default turns on click handling for every type.
	 */
	public boolean isClickable(int position) {
        return true;
    }
	
    /**
     * 列表的Item
     *
     * @param viewGroup ViewGroup view group
     * @param viewType createViewByType
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final ViewGroup parent = viewGroup;
        // With no convertView, obtain inflates layoutId into a new holder each time.
        final CommonViewHolder holder = CommonViewHolder.obtain(context, null, viewGroup, layoutId, -1);
        // Listeners are attached once per created holder, not on each bind, which is why they work
        // out the index when the click happens.
        bindClickListeners(parent, holder, viewType);
        return holder;
    }
	
    /**
     * Bind view click
     *
     */
    public void bindClickListeners(final ViewGroup parent, final CommonViewHolder holder, int viewType) {
		// A subclass can return false for a view type to leave those rows without click and
		// long-click listeners.
		if (!isClickable(viewType)) {
            return;
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no listener is set or the list is empty, which covers the
                // placeholder row shown in empty mode.
                if (listener != null && !items.isEmpty()) {
                    int index = getPosition(holder);
                    listener.onItemChecked(parent, v, items.get(index), index);
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns the listener's result, so the listener decides whether the long press is
                // consumed. With no listener the long press is left unconsumed.
                if (listener != null) {
                    int index = getPosition(holder);
                    return listener.onItemLongClick(parent, v, items.get(index), index);
                }
                return false;
            }
        });
    }
 
    /**
     * 列表的动画的间隔时间
     *
     * @param animator Animator animator
     * @param index      序列id
     */
    public void startAnimator(Animator animator, int index) {
        // Sets the shared duration in milliseconds before the animator starts. The index argument
        // is not read here.
        animator.setDuration(duration).start();
        animator.setInterpolator(interpolator);
    }
}
