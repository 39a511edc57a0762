/*
 * Drives a checkout screen by loading an order's details and confirming payment for it. Each
 * presenter method reads its inputs from the view at call time, builds a request through
 * ApiClient, runs it on the IO scheduler and posts results back on the main thread, tied to the
 * screen's lifecycle. The order number goes with either the order status or the source and pay
 * way. The view shows loading before each request and hides it in every callback, then receives
 * the order detail or the payment data. Transport failures during payment are shown as a toast;
 * during the detail load they are silent.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.OrderDetailEntity;
import com.melsafen.yl.bean.PayEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CheckoutCounterContract {


    /**
     * getOrderSource, getPayWay and getOrderStatus return ints that go into the request body
     * unchanged; their allowed values are set outside these classes.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void getOrderDetailSuccess(OrderDetailEntity entity);

        String getOrderNo();

        int getOrderSource();

        int getPayWay();

        void onSucPay(PayEntity payEntity);

        void hideLoading();

        void showLoading();

        String getHomeCode();

        int getOrderStatus();
    }


    public static class CheckoutCounterPresenter extends BasePresenter<IMainView> {
        /**
         * Returns without effect when no view is attached; otherwise it sends order number, source
         * and pay way and reports the result through onSucPay.
         */
        public void confirmPay() {

            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            parameter.put("orderNo", getView().getOrderNo());
            // The int values are autoboxed into the Object map. The order of the puts has no
            // effect on the HashMap.
            parameter.put("orderSource", getView().getOrderSource());
            parameter.put("payWay", getView().getPayWay());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900130009, true);
            ApiClient.getInstance().getApiService().confirmPay((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<PayEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            // Unlike most callbacks in these presenters, a transport failure here
                            // also toasts the exception's message.
                            SystemToast.show(ex.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseResponse<PayEntity> response) {
                            getView().hideLoading();
                            // The presenter keeps no state of its own; whatever follows payment is
                            // decided by the view with the PayEntity it receives.
                            getView().onSucPay(response.getData());
                        }
                    });
        }

        /**
         * Requests the details of the order identified by the view's order number and status and
         * delivers them through getOrderDetailSuccess.
         */
        public void getOrderDetail() {

            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            parameter.put("orderNo", getView().getOrderNo());
            parameter.put("orderStatus", getView().getOrderStatus());
            // Apart from the parameters, the numeric code and the API method, the request flow
            // matches confirmPay.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900180006, true);
            ApiClient.getInstance().getApiService().getOrderDetail((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<OrderDetailEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<OrderDetailEntity> response) {
                            getView().hideLoading();
                            getView().getOrderDetailSuccess(response.getData());
                        }
                    });
        }
    }
}
