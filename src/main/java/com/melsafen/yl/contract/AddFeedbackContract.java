/*
 * Presenter and view contract for a feedback form. It loads a dictionary of options for a type the
 * view names, and it submits a question text with a chosen type. Both methods follow the same
 * steps: a null-view guard, loading shown, parameters taken from view getters, and the request
 * built by ApiClient with an operation code. The call is subscribed on io, delivered on the main
 * thread and bound to the lifecycle. Errors toast the server message, failures only hide loading,
 * and successes pass results to getDictSuccess or feedbackSuccess.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DictResponse;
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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AddFeedbackContract {

    public static class AddFeedbackPresenter extends BasePresenter<IMainView> {

        /**
         * 根据类型获取字典
         */
        public void getDict() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // The dictionary type comes from the view, so the same method loads whichever list the
            // view asks for.
            parms.put("dictType", getView().getDictType());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 90011001, true);
            ApiClient.getInstance().getApiService().getDict((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<List<DictResponse>>>bindToLifecycle())
                    .subscribe(new ResponseObserver<List<DictResponse>>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();

                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<DictResponse>> DictResponse) {
                            getView().hideLoading();
                            getView().getDictSuccess(DictResponse.getData());
                        }
                    });
        }
        /**
         * 意见反馈
         */
        public void feedback() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // Both values are Strings from the view. getType is separate from getDictType, so the
            // type submitted is the one the view returns here, not the type used to load the
            // dictionary.
            parms.put("question", getView().getQuestion());
            parms.put("type", getView().getType());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900210026, true);
            ApiClient.getInstance().getApiService().feedback((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();

                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            // Here the view is notified before loading is hidden, the reverse of
                            // the order in getDict's success handler.
                            getView().feedbackSuccess();

                            getView().hideLoading();

                        }
                    });
        }

    }

    /**
     * Implemented by the feedback screen. getDictType feeds getDict, and getQuestion and getType
     * feed feedback.
     */
    public interface IMainView extends MvpView {
        void feedbackSuccess();

        void getDictSuccess(List<DictResponse> data);

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();

        String getQuestion();

        String getType();

        String getDictType();
    }
}
