/*
 * Declares a presenter that adds no methods of its own and a view that only exposes its lifecycle
 * provider.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;

public class WebViewContract {

    public static class WebViewPresenter extends BasePresenter<IMainView> {

    }
    public interface IMainView extends MvpView {

        public LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    }
}
