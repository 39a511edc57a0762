/*
 * Presenter for an order list screen that loads a filtered, paged order list and confirms receipt
 * of a single order. Both methods return early when no view is attached, show the loading
 * indicator and build a request body from values read from the view. Each runs its call on the io
 * scheduler and reports back on the main thread through IMainView, with the subscription bound to
 * the view's lifecycle. Every outcome of either request ends in hideLoading, so each showLoading
 * is matched by one hide.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.OrderListEntity;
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

public class MyOrderContract {
    /**
     * Supplies the order number, paging values and status filter, and receives results.
     * getOrderStatus is an int here, while the order details contract reads order status as a
     * String.
     */
    public interface IMainView extends MvpView {
        void getOrderListSuccess(OrderListEntity entity);
        void confirmReceiptOrderSuccess();
        String getOrderNo();
        int getPageNum();
        int getPageSize();
        int getOrderStatus();
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
        void showLoading();
        void hideLoading();
        void onNoData();
    }

    public static class MyOrderPresenter extends BasePresenter<IMainView> {
        /**
         * Sends the order number from getOrderNo to the confirm-receipt endpoint. On success the
         * view is told first and loading is hidden after, so confirmReceiptOrderSuccess runs while
         * the indicator is still shown. Error codes toast the server message; transport failures
         * toast the exception message.
         */
        public void confirmReceiptOrder(){
            if (getView() == null){
                return;
            }
            getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo",getView().getOrderNo());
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
         * Requests one page of orders, taking page number, page size and status filter all from
         * the view. Response data goes to getOrderListSuccess without a null check, so that
         * callback must accept null.
         */
        public void getOrderList(){
            if (getView() == null){
                return;
            }
            getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum",getView().getPageNum());
            map.put("pageSize",getView().getPageSize());
            map.put("orderStatus",getView().getOrderStatus());
            final Map<String, Object> lazy = ApiClient.getInstance().buildRequest(map, 900180005, true);
            ApiClient.getInstance().getApiService()
                    .getOrderList((RequestBody) lazy.get("body"), (Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<OrderListEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<OrderListEntity> response) {
                            getView().getOrderListSuccess(response.getData());
                            getView().hideLoading();
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            // Code 1004 calls onNoData instead of showing a toast, and any other
                            // code shows the server message. Loading is hidden afterwards in both
                            // cases.
                            if (response.getCode() == 1004){
                                getView().onNoData();
                            }else {
                                SystemToast.show(response.getMessage());
                            }

                            getView().hideLoading();
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }
                    });
        }
    }

}
