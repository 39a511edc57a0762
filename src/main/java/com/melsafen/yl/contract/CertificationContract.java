/*
 * Loads the current account's profile and submits real-name verification (name plus identity card
 * number) for a screen. Both presenter methods follow the same path: return if no view is
 * attached, show loading, build the request through ApiClient, run it on the IO scheduler, and
 * deliver results on the main thread bound to the screen's lifecycle. The profile request sends
 * headers only. The save request sends a body built from the view's current name and identity
 * values. A successful save notifies other listeners through EventBus and then asks the view to
 * close.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;
import app.util2.TaggedValue;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CertificationContract {


    /**
     * getName and getIdentity are read at the moment saveMyAccountRealInfo runs, so the view must
     * already hold the entered values by then.
     */
    public interface IMainView extends MvpView {
        void getMyAccountInfoSuccess(GetMyAccountInfoResponse response);

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        String getName();

        String getIdentity();

        void activityFinish();

        void hideLoading();

        void showLoading();
    }


    public static class CertificationPresenter extends BasePresenter<IMainView> {
        public void getMyAccountInfo() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            // The parameter map stays empty because this call takes no body, yet buildRequest is
            // still needed to produce the header map.
            HashMap<String, Object> parameter = new HashMap<>();

            // Only "headerMap" is read from the result here, matching the false flag; the calls in
            // these presenters that pass true also read "body".
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900220002, false);
            ApiClient.getInstance().getApiService().getMyAccountInfo((Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<GetMyAccountInfoResponse>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            // A server error code here only hides the indicator and shows no
                            // message, unlike the save call below, which toasts it.
                            getView().hideLoading();
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<GetMyAccountInfoResponse> response) {
                            getView().hideLoading();
                            // A success envelope that carries no data shows the server's message
                            // instead of updating the screen.
                            if (response.getData() != null) {
                                getView().getMyAccountInfoSuccess(response.getData());
                            } else {
                                SystemToast.show(response.getMessage());
                            }
                        }
                    });
        }

        public void saveMyAccountRealInfo() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            // Both values go into the body straight from the view; no length or format check
            // happens here.
            parameter.put("identityCard", getView().getIdentity());
            parameter.put("name", getView().getName());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900220003, true);
            ApiClient.getInstance().getApiService().saveMyAccountRealInfo((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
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
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            // Order on success: toast, then post code 19 (account info changed),
                            // which MyInfoActivity and MineFragment reload on, then close the screen.
                            SystemToast.show("实名认证成功");
                            EventBus.getDefault().post(new TaggedValue(19));
                            getView().activityFinish();
                        }
                    });
        }
    }

}
