/*
 * Fragment counterpart of BaseMvpActivity: the presenter is created and attached in onCreate
 * through initPresenter, and detached in onDestroy.
 */
package app.mvp;

import android.os.Bundle;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.base.MvpView;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {


    public P presenter;
    @Override
    public void initPresenter(Bundle savedInstanceState) {
        presenter = createPresenter();
        // The subclass must implement MvpView, or this cast throws.
        presenter.attachView((MvpView)this);
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.detachView();
    }

}
