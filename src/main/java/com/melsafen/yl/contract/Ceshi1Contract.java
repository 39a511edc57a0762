/*
 * Defines an empty view contract and a presenter whose single method does nothing.
 */
package com.melsafen.yl.contract;

import app.base.BasePresenter;
import app.base.MvpView;

public class Ceshi1Contract {


    public interface IMainView extends MvpView {

    }


    public static class Ceshi1Presenter extends BasePresenter<IMainView> {
        /**
         * Empty body: calling it sends no request and touches no view.
         */
        public void getMessage() {
        }
    }
}
