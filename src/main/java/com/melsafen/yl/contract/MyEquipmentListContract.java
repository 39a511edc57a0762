/*
 * Requests the user's equipment list for one list type and hands the result to the bound view. The
 * presenter reads the type from the view, wraps it with ApiClient's buildRequest into a body and
 * header map, calls the service on an IO thread and delivers callbacks on the main thread, bound
 * to the view's lifecycle. Every callback first hides the loading indicator shown at the start.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;

import com.melsafen.yl.bean.MyEquipmentListEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyEquipmentListContract {
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
        void showLoading();
        void hideLoading();

        /**
         * Read when getMyEquipmentList builds its request and sent as the listType entry.
         */
        String getListType();
        int pageNum();
        int pageSize();

        void onSucGetMyEquipmentList(MyEquipmentListEntity result);
    }

    public static class MyEquipmentListPresenter extends BasePresenter<IMainView>{

        //我的设备列表
        public void getMyEquipmentList() {
            // With no attached view there is no request and no loading indicator.
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> paramMap = new HashMap<>();
            // The list type is sent exactly as the view returns it; the presenter does not check
            // it.
            paramMap.put("listType",getView().getListType());
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(paramMap,
                    900210015, true);
            ApiClient.getInstance().getApiService().getMyEquipmentList(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<MyEquipmentListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            // Server error codes are shown only as a toast; this list has no
                            // separate empty or no-network state.
                            SystemToast.show(resultInfo.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            // Failures hide loading with no message to the user.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<MyEquipmentListEntity> result) {
                            getView().hideLoading();
                            // The data object is forwarded as received, so the view must handle a
                            // null result.
                            getView().onSucGetMyEquipmentList(result.getData());
                        }
                    });
        }
    }
}
