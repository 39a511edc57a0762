/*
 * Provides the view and presenter pair for loading and saving a home's situation records.
 * getHomeSituationList builds its request with ApiClient.buildRequest from the view's home code
 * and passes the response to homeSituationListSuccess. homeSituationEdit assembles a
 * HomeSituationEditRequest from its arguments and signs it with RequestSigner. The signed output
 * is passed to the service as a body and two separate header strings. Both calls show loading
 * first, hide it on every outcome and toast server error messages.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.HomeSituationEditRequest;
import com.melsafen.yl.bean.HomeSituationListResponse;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;
import d.i.b.k.util.RequestSigner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sydalor.ResponseObserver;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @类描述：家庭现状契约类
 */
public class FamilyCurrentContract {
    /**
     * The home code getter is read only by getHomeSituationList; the two void methods are the
     * success callbacks.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();

        String getHomeCode();

        void homeSituationListSuccess(HomeSituationListResponse data);

        void homeSituationEditSuccess();
    }

    public static class FamilyCurrentPresenter extends BasePresenter<IMainView> {

        /**
         * 获取家庭现状信息
         */
        public void getHomeSituationList() {
            // Returns before anything is shown or sent when no view is attached.
            if (getView() == null) return;
            if (getView() != null) getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            // The home code is the only parameter; the casts below rely on buildRequest storing
            // "body" and "headerMap".
            params.put("homeCode", getView().getHomeCode());
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210013, true);
            ApiClient.getInstance().getApiService().getHomeSituationList((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<HomeSituationListResponse>>bindToLifecycle())
                    .subscribe(new ResponseObserver<HomeSituationListResponse>() {
                        @Override
                        public void onSuccess(BaseResponse<HomeSituationListResponse> baseResponse) {
                            getView().hideLoading();
                            // The response object is handed to the view as received.
                            getView().homeSituationListSuccess(baseResponse.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            // Server-reported errors are shown using the server's message;
                            // onFailure only hides the indicator.
                            SystemToast.show(baseResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean arg1) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }

        /**
         * 编辑家庭现状信息
         */
        public void homeSituationEdit(String homeCode, HomeSituationListResponse.SituationBean familyHeath, HomeSituationListResponse.SituationBean familyEconomy) {
            // The home code comes from the argument, not from the view's getHomeCode.
            if (getView() == null) return;
            if (getView() != null) getView().showLoading();
            HomeSituationEditRequest req = new HomeSituationEditRequest();
            req.setHomeCode(homeCode);
            // Null beans are skipped, health first, then economy. With only familyHeath set, the
            // list holds one entry; with both null it is empty and the request is still sent.
            // getSituation must return a non-null, mutable list.
            if (familyHeath != null) {
                req.getSituation().add(familyHeath);
            }
            if (familyEconomy != null) {
                req.getSituation().add(familyEconomy);
            }
            // signed params: [0] JSON body, [1] and [2] header values
            List<String> listParams = RequestSigner.buildSignedParams(req, 900210014);
            // Wraps element 0 as a UTF-8 JSON body with OkHttp 3's RequestBody.create.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), listParams.get(0));
            // Unlike buildRequest's header map, the headers are passed as two separate strings,
            // elements 1 and 2 in that order.
            ApiClient.getInstance().getApiService().homeSituationEdit(body, listParams.get(1), listParams.get(2))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            getView().hideLoading();
                            // The view is only told that the save succeeded; the String payload is
                            // dropped.
                            getView().homeSituationEditSuccess();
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
