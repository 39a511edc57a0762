/*
 * Presenter for an order detail screen that loads the order, loads a dictionary list, confirms
 * receipt and cancels the order. Each method follows the same order of steps. It returns early
 * without a view, shows the loading indicator, puts its inputs from the view into a request body
 * built by ApiClient and calls the endpoint on the io scheduler. On the main thread it then hides
 * loading and reports through IMainView. Every subscription is bound to the view's lifecycle
 * provider, and the methods share no state with one another.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.bean.OrderDetailEntity;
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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderDetailsContract {
    /**
     * The presenter reads the order number, order status, cancel reason and dict type from this
     * view, all as Strings, and reports results through the four success callbacks.
     */
    public interface IMainView extends MvpView {
        void getOrderDetailSuccess(OrderDetailEntity entity);

        void cancelOrderSuccess();

        void getDictSuccess(List<DictResponse> entity);

        void confirmReceiptOrderSuccess();

        String getCancelOrderReason();

        String getOrderNo();
        /**
         * Status is a String here and goes into the body as a String, while MyOrderContract sends
         * an int status to its list endpoint.
         */
        String getOrderStatus();
        String getDictType();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();
    }

    public static class OrderDetailsPresenter extends BasePresenter<IMainView> {


        /**
         * Sends the order number and status. On success loading is hidden before
         * getOrderDetailSuccess gets the data, which is passed without a null check. An error code
         * shows the server message; a transport failure only hides loading.
         */
        public void getOrderDetail() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();

            Map<String, Object> params = new HashMap<>();
            params.put("orderNo", getView().getOrderNo());
            params.put("orderStatus", getView().getOrderStatus());

            final Map<String, Object> lazy = ApiClient.getInstance().buildRequest(params, 900180006, true);
            ApiClient.getInstance().getApiService()
                    .getOrderDetail((RequestBody) lazy.get("body"), (Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<OrderDetailEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<OrderDetailEntity> response) {
                            getView().hideLoading();
                            getView().getOrderDetailSuccess(response.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }

        /**
         * Same request as MyOrderListContract.getDict, but here a transport failure also shows the
         * exception message as a toast.
         */
        public void getDict() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("dictType", getView().getDictType());
            final Map<String, Object> lazy = ApiClient.getInstance().buildRequest(map, 90011001, true);
            ApiClient.getInstance().getApiService()
                    .getDict((RequestBody) lazy.get("body"), (Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<List<DictResponse>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<DictResponse>> response) {
                            getView().hideLoading();
                            getView().getDictSuccess(response.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();

                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                            SystemToast.show(e.getMessage());
                        }
                    });
        }

        /**
         * Same request and handling as MyOrderContract.confirmReceiptOrder:
         * confirmReceiptOrderSuccess runs before loading is hidden, and both error paths show a
         * toast.
         */
        public void confirmReceiptOrder() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", getView().getOrderNo());
            final Map<String, Object> lazy = ApiClient.getInstance().buildRequest(map, 900130007, true);
            ApiClient.getInstance().getApiService()
                    .confirmReceiptOrder((RequestBody) lazy.get("body"), (Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().confirmReceiptOrderSuccess();
                            getView().hideLoading();
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }
                    });
        }

        /**
         * Sends the order number with the reason from getCancelOrderReason. The reason goes into
         * the map as given, so a null reason reaches buildRequest unchanged. On success loading is
         * hidden first and cancelOrderSuccess is called after; a transport failure hides loading
         * without a toast.
         */
        public void cancelOrder() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", getView().getOrderNo());
            map.put("cancelOrderReason", getView().getCancelOrderReason());
            final Map<String, Object> lazy = ApiClient.getInstance().buildRequest(map, 900130010, true);
            ApiClient.getInstance().getApiService()
                    .cancelOrder((RequestBody) lazy.get("body"), (Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().cancelOrderSuccess();
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }
    }
}
