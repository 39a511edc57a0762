/*
 * Submits a feedback report for a device: the question text, a contact phone and the device code
 * are read from the view and sent in one request built through ApiClient. The call runs on the IO
 * scheduler and reports on the main thread, bound to the screen's lifecycle. The view sees a
 * loading indicator during the call and gets deviceFeedbackSuccess when it succeeds.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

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

public class DeviceFeedbackContract {


    public interface IMainView extends MvpView {
        /**
         * The three getters are read only when deviceFeedback runs; the view is expected to return
         * the user's current input from them.
         */
        String getQuestion();

        String getPhone();

        String getDeviceCode();

        void deviceFeedbackSuccess();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void hideLoading();

        void showLoading();
    }


    public static class DeviceFeedbackPresenter extends BasePresenter<IMainView> {
        public void deviceFeedback() {

            // Without an attached view nothing is sent and no callback fires.
            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            // Values go into the body exactly as the view returns them; empty or missing input is
            // not rejected here.
            parameter.put("question", getView().getQuestion());
            parameter.put("phone", getView().getPhone());
            parameter.put("deviceCode", getView().getDeviceCode());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900210020, true);
            ApiClient.getInstance().getApiService().deviceFeedback((RequestBody) map.get("body"), (Map) map.get("headerMap"))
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
                            // A transport failure only hides the indicator, so the view is not
                            // told the submission failed.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();

                            getView().deviceFeedbackSuccess();
                        }
                    });
        }
    }
}
