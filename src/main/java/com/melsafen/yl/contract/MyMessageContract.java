/*
 * Presenter for a message screen that loads a paged shop message list and a message category
 * summary, and clears messages of one type or of all types. Each public method returns at once if
 * no view is attached. Otherwise it reads its inputs from the view, builds a request map through
 * ApiClient, calls the matching ApiService endpoint on the io scheduler and handles the response
 * on the Android main thread. Every subscription is bound to the view's lifecycle provider. After
 * a successful clear-all, the presenter runs the list and category requests again so the view
 * shows fresh data.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.MessageHomeCategory;
import com.melsafen.yl.bean.MessageHomeListEntity;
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

public class MyMessageContract {
    /**
     * Screen contract the presenter reads request inputs from (page number, shop code, message
     * type) and pushes results and loading or empty states to; getLifecycleProvider must return
     * the provider whose events dispose the requests.
     */
    public interface IMainView extends MvpView {
        Integer getPageNum();

        void setMessageList(MessageHomeListEntity entity);

        String getShopCode();

        String getType();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void setMessageListCategory(MessageHomeCategory entity);

        void showLoading();

        void showEmptyView();

        void hideLoading();
    }

    public static class MyMessagePresenter extends BasePresenter<IMainView> {

        /**
         * Requests page getPageNum() of the shop message list and gives non-null data to
         * setMessageList. Both failure paths hide the loading indicator and show the empty view,
         * so a failed load ends in the empty state rather than a spinner.
         */
        public void getShopList(){
            if (getView() == null){
                return;
            }
            getView().showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum",getView().getPageNum());
            // Page size is fixed at 10 here rather than taken from the view.
            params.put("pageSize",10);

            // The call reads the RequestBody from the "body" entry and the headers from the
            // "headerMap" entry of this map. In this file the true flag goes with the endpoints
            // that take a body.
            final Map<String, Object> map900440001 = ApiClient.getInstance().buildRequest(params, 900280005, true);
            ApiClient.getInstance().getApiService()
                    .getShopMessageList((RequestBody) map900440001.get("body"), (Map) map900440001.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<MessageHomeListEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<MessageHomeListEntity> response) {
                            getView().hideLoading();
                            // A success with null data only hides the loading indicator and leaves
                            // the current list as it was.
                            if (response.getData() != null){
                                getView().setMessageList(response.getData());
                            }
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());

                            getView().showEmptyView();
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                            getView().showEmptyView();
                        }
                    });

        }
        /**
         * Clears messages of the type from getType for the shop from getShopCode. The type string
         * is parsed to an int, so a non-numeric value throws NumberFormatException before any
         * request is built. No loading indicator is shown, and success changes nothing in the
         * view.
         */
        public void messageClear(){
            if (getView() == null){
                return;
            }
            final HashMap<String, Object> params = new HashMap<>();
            params.put("messageType", Integer.parseInt(getView().getType()));
            params.put("shopCode", getView().getShopCode());
            Map<String, Object> map900440001 = ApiClient.getInstance().buildRequest(params, 900280004, true);
            ApiClient.getInstance().getApiService()
                    .clearMessage((RequestBody) map900440001.get("body"), (Map) map900440001.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {

                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            SystemToast.show(response.getMessage());
                            getView().hideLoading();

                            getView().showEmptyView();
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                            getView().showEmptyView();
                        }
                    });
        }
        /**
         * Fetches the category summary with no parameters. With the false flag only "headerMap" is
         * read from the built map, because this endpoint takes headers alone. Null data on success
         * leaves the view unchanged, and this method never calls showLoading itself.
         */
        public void getMessageCategory(){
            if (getView() == null){
                return;
            }
            Map<String, Object> lazy = ApiClient.getInstance().buildRequest(new HashMap<>(), 900135001, false);
            ApiClient.getInstance().getApiService()
                    .getMessageCategory((Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<MessageHomeCategory>() {
                        @Override
                        public void onSuccess(BaseResponse<MessageHomeCategory> response) {
                            if (response.getData() != null){
                                getView().setMessageListCategory(response.getData());
                            }
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            SystemToast.show(response.getMessage());

                            getView().hideLoading();
                            getView().showEmptyView();
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                            getView().showEmptyView();
                        }
                    });


        }
        /**
         * Clears all messages with a header-only request and, on success, calls getShopList and
         * then getMessageCategory to reload both. getShopList shows the loading indicator again,
         * and each reload checks for an attached view on its own.
         */
        public void messageClearAll(){
            if (getView() == null){
                return;
            }
            Map<String, Object> map = ApiClient.getInstance().buildRequest(new HashMap<>(), 900280003, false);
            ApiClient.getInstance().getApiService()
                    .clearAllMessages((Map) map.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getShopList();
                            getMessageCategory();
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            SystemToast.show(response.getMessage());
                            getView().hideLoading();

                            getView().showEmptyView();
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                            getView().showEmptyView();
                        }


                    });

        }
    }

}
