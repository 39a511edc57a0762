/*
 * Links a presenter to its view. attachView keeps the view both strongly in mView and weakly in
 * mWeakReference, and detachView drops both. isViewAttached checks the strong field while getView
 * reads the weak one, so the two agree only between attach and detach.
 */
package app.base;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends MvpView> {

    public  WeakReference<V> mWeakReference;

    /**
     * 持有view层的引用
     */
    private V mView;

    /**
     * presenter 与 view 建立关联
     */
    public void attachView(V view) {
        this.mView = view;
        mWeakReference = new WeakReference<V>(view);
    }

    /**
     * presenter 与 view 失去关联
     */
    public void detachView() {
        this.mView = null;
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    /**
     * 提供给子类获得与之关联的IView
     */
    public V getView() {
        // Null before attachView and after detachView.
        if (mWeakReference != null) {
            return mWeakReference.get();
        }
        return null;
    }

    /**
     * 判断是否与view建立了关联
     */
    public boolean isViewAttached() {
        return mView != null;
    }

}
