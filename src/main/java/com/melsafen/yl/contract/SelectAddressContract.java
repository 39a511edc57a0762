/*
 * Fetches the address list and sends each reply to one of three view outcomes: the list, a
 * no-network state or an empty state. The single presenter method shows the loading indicator and
 * sends a request with no fields of its own through ApiClient.buildRequest. It observes the reply
 * on the main thread while bound to the view's lifecycle.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.AddressListEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.network.ApiClient;
import app.util.SystemToast;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SelectAddressContract {

    /**
     * onNonet and onEmpty are the two special states that error-code replies can be routed to.
     */
    public interface IMainView extends MvpView {

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void onSucGetAddressList(AddressListEntity data);

        void onNonet();

        void onEmpty();
    }

    /**
     * 地址列表
     */
    public static class SelectAddressPresenter extends BasePresenter<SelectAddressContract.IMainView> {


        //地址列表
        public void getAddressList() {
            if (getView() == null)
                return;
            getView().showLoading();

            // The map stays empty, so the request carries no fields set here.
            HashMap<String, Object> map = new HashMap<>();

            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 300001,true);
            ApiClient.getInstance().getApiService().getAddressList( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<AddressListEntity>() {
                        // The reply code picks the outcome: 404 calls onNonet, 1004 calls onEmpty,
                        // and any other code toasts the message. For example, a reply with code
                        // 1004 shows the empty state and no toast.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            if (response.getCode() == 404) {
                                getView().onNonet();
                            } else if (response.getCode() == 1004){
                                getView().onEmpty();
                            }else {
                                SystemToast.show(response.getMessage());
                            }
                        }

                        // A transport failure only hides the indicator and calls neither onNonet
                        // nor onEmpty.
                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        // The address data is passed through as received.
                        @Override
                        public void onSuccess(BaseResponse<AddressListEntity> response) {
                            getView().hideLoading();
                            getView().onSucGetAddressList(response.getData());

                        }
                    });
        }

    }

}
