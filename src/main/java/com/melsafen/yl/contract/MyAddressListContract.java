/*
 * Lists the user's addresses and deletes one by code, through a presenter that reads the target
 * code from the bound view and reports outcomes back to it. Both requests go the same way: show
 * loading, fill a map, let ApiClient's buildRequest produce the "body" and "headerMap" entries,
 * subscribe on an IO thread, observe on the main thread and bind to the view's lifecycle. The list
 * request maps server codes onto distinct view states, while the delete request only toasts
 * errors.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;

import com.melsafen.yl.bean.AddressListEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyAddressListContract {
    /**
     * onEmpty and onNonet are triggered only by getAddressList's error codes; deleteAddress
     * reports through onSucDeleteAddress or a toast.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
        void showLoading();
        void hideLoading();

        void onSucGetAddressList(AddressListEntity result);
        void onEmpty();
        void onNonet();

        /**
         * Read once when deleteAddress builds its request and sent as the only entry, addressCode.
         */
        String getAddressCode();
        void onSucDeleteAddress();
    }

    public static class MyAddressListPresenter extends BasePresenter<IMainView>{
        //删除地址
        public void deleteAddress() {
            // With no attached view the call is skipped entirely and no request is sent.
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("addressCode",getView().getAddressCode());
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(paramMap,
                    300005, true);
            ApiClient.getInstance().getApiService().deleteAddress(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            resultInfo.getCode();
                            SystemToast.show(resultInfo.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            getView().hideLoading();
                            // The presenter does not reload the list itself; any refresh after a
                            // delete is left to the view.
                            getView().onSucDeleteAddress();

                        }
                    });
        }

        //获取地址列表
        public void getAddressList() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            // The list request has no parameters; the empty map still goes through buildRequest so
            // the call gets the same body and header entries as the others.
            HashMap<String, Object> paramMap = new HashMap<>();
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(
                    paramMap, 300001, true);
            ApiClient.getInstance().getApiService().getAddressList(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<AddressListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            // Each error code leads to exactly one outcome: 404 shows the
                            // no-network state, 1004 shows the empty state, and any other code
                            // falls through to a toast of the server message, so a response with
                            // code 1004 never shows a toast.
                            if(resultInfo.getCode()==404){
                                getView().onNonet();
                            }else if(resultInfo.getCode()==1004){
                                getView().onEmpty();
                            }else{
                                SystemToast.show(resultInfo.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            // Failures that reach onFailure only hide loading; neither the empty
                            // nor the no-network state is set.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<AddressListEntity> result) {
                            getView().hideLoading();
                            // The data object is passed on as received, so null data reaches
                            // onSucGetAddressList unchanged.
                            getView().onSucGetAddressList(result.getData());

                        }
                    });
        }

    }
}
