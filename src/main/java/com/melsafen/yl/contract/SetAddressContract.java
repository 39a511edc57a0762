/*
 * Pairs a view that offers only loading and lifecycle hooks with a presenter that declares no
 * requests, so its behaviour is whatever BasePresenter provides.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;

public class SetAddressContract {

    public interface IMainView extends MvpView {

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    }

    public static class SetAddressPresenter extends BasePresenter<SetAddressContract.IMainView> {

    }

}
