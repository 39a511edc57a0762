/*
 * Fetches the member list of a home. getHomePerson reads the home code from the view, shows
 * loading, sends the request on an IO thread and, on the main thread, passes the
 * FamilyMemberListResponse to homePersonSuccess. The subscription is bound to the screen's
 * lifecycle. Server errors are toasted, and transport failures only hide the indicator.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.FamilyMemberListResponse;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.sydalor.ResponseObserver;
import okhttp3.RequestBody;

/**
 * @类描述：家庭成员列表契约类
 */
public class FamilyMemberListContract {
    /**
     * The single success callback receives the member list; getLifecycleProvider must be non-null
     * when getHomePerson runs.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();

        String getHomeCode();

        void homePersonSuccess(FamilyMemberListResponse data);
    }

    public static class FamilyMemberPresenter extends BasePresenter<IMainView> {

        /**
         * 获取家庭成员列表接口
         */
        public void getHomePerson() {
            // Returns before loading is shown when no view is attached.
            if (getView() == null) return;
            if (getView() != null) getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("homeCode", getView().getHomeCode());
            // The casts below rely on buildRequest putting a RequestBody under "body" and the
            // headers under "headerMap".
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210005, true);
            ApiClient.getInstance().getApiService().getHomePerson((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<FamilyMemberListResponse>>bindToLifecycle())
                    .subscribe(new ResponseObserver<FamilyMemberListResponse>() {
                        @Override
                        public void onSuccess(BaseResponse<FamilyMemberListResponse> baseResponse) {
                            // The indicator is hidden in each callback before any result or
                            // message is shown.
                            getView().hideLoading();
                            getView().homePersonSuccess(baseResponse.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            SystemToast.show(baseResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean arg1) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }
    }
}
