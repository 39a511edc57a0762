package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Generic holder that caches child views by id and offers chainable setters. Its root view's tag
 * points back to the holder, which obtain relies on.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * 上下文
     */
    public Context context;
    /**
     * 这个视图所引用的视图 。
     */
    public View rootView;
	/**
     * 这个视图所选择的视图的集合  。
     */
    public SparseArray<View> views;
 
    /**
     * 视图的位置
     */
    public int position;

    /**
     * 将视图保存到它的结构体。 这仅仅只用在每个项目进行初始化时.
     *
     * @param context   Context 上下文
     * @param rootView  ViewHolder View  这个视图所引用的视图
     * @param parent    创建新视图的parent viewgroup
     * @param position  视图的位置
     */
    public CommonViewHolder(Context context, View rootView, ViewGroup parent, int position) {
        // parent is unused and position is not stored here, so the position field stays 0 until
        // obtain reuses the view.
        super(rootView);
        this.context = context;
		/* init the root view reference and then create the
         * sparse array for the future views that might be attached to the root view.
         * 初始化根视图引用，然后在将来可能附加到根视图创建数组。
         */
        this.rootView = rootView;
 
        views = new SparseArray<>();
		
		/*设置初始化视图*/
        this.rootView.setTag(this);
    }

    /**
     * 将视图保存到它的结构体。
     *
     * @param context  Context 上下文
     * @param convertView View
     * @param parent ViewGroup
     * @param layoutId int
     * @param position int
     * @return 新建一个基本的视图.
     */
    public static CommonViewHolder obtain(Context context,
                                          View convertView,
                                          ViewGroup parent,
                                          int layoutId,
                                          int position) {
        // With no convertView, a new view is inflated without being attached to parent. Otherwise
        // the holder is read back from the tag, which works only for views built by this class.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new CommonViewHolder(context, itemView, parent, position);
        } else {
            CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }
 
    public View getRootView() {
        return rootView;
    }


 
    /**
     * 如果子视图还没有被加载，将被加载。
     *
     * @param viewId int
     * @param <T>    T for generic
     * @return 新建的子视图.
     */
    public <T extends View> T findView(int viewId) {
        // The first lookup of an id searches the view tree; later lookups come from the cache.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) view;
    }
 
    /**
     * Will set the text of a TextView.
     *
     * @param viewId view id
     * @param value  text
     * @return CommonViewHolder
     */
    public CommonViewHolder setText2(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Attach an OnClickListener to the view given in parameters
     *
     * @param viewId   view id
     * @param listener OnClickListener
     * @return CommonViewHolder
     */
    public CommonViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Sets the text color to the textview.
     * ViewHolder<br/>
     *
     * @param viewId view id
     * @param colorId color id
     * @return CommonViewHolder
     */
    public CommonViewHolder setTextColor2(int viewId, int colorId) {
        TextView textView = findView(viewId);
        // colorId is a color resource id, not a color value.
        textView.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    /**
     * View可见性性.
     *
     * @param viewId  the view id
     * @param visible true for VISIBLE, false for GONE
     * @return CommonViewHolder
     */
    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, not INVISIBLE, so a hidden view frees its space.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Called with the bound position; does nothing here.
     *
     */
    public void bindPosition(int position) {
		
    }

}
