/*
 * Defines the view contract and presenter for a family member's detail screen. The presenter reads
 * a home code and a user code from the view to load the member's details, and reads a relation
 * remark and an id from the view to save that remark. Each request is built by
 * ApiClient.buildRequest, runs on the IO scheduler and reports back on the main thread. The view
 * must be attached and must supply a lifecycle provider, because each request is bound to that
 * lifecycle. Every callback hides the loading indicator that its method showed.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.FamilyMemberDetailResponse;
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

public class FamilyMenberDetailContract {


    /**
     * Methods the presenter calls to pull request input from the screen and to push results and
     * loading state back to it.
     */
    public interface IMainView extends MvpView {
        String getHomeCode();

        String getUserCode();

        String getRelationRemark();

        String getId();

        void personDetailSuccess(FamilyMemberDetailResponse familyMemberListResponse);

        void saveAccountRelationRemarkSuccess(String s);

        void showLoading();

        void hideLoading();

        /**
         * Supplies the lifecycle that the presenter's requests are bound to, so a request still in
         * flight is disposed when that lifecycle ends.
         */
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    }

    public static class FamilyMenberDetailPresenter extends BasePresenter<IMainView> {

        /**
         * 个人详情
         */
        public void getPersonDetail() {
            // With no view attached the method returns before showing loading or sending anything,
            // since every request field below is read from the view.
            if (null == getView()) return;
            if (null != getView()){
                getView().showLoading();
            }

            Map<String,Object> bodyMap = new HashMap<>();
            bodyMap.put("homeCode", getView().getHomeCode());
            bodyMap.put("userCode", getView().getUserCode());

            // The returned map holds the prepared RequestBody under "body" and the header map
            // under "headerMap", and the next call casts both back out by those keys.
            Map<String,Object> map = ApiClient.getInstance().buildRequest(bodyMap, 900210007, true);

            // The network call runs on the IO scheduler and the callbacks run on the Android main
            // thread, so they can touch the view directly; bindToLifecycle ties the subscription
            // to the view's lifecycle.
            ApiClient.getInstance().getApiService().getPersonDetail((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<FamilyMemberDetailResponse>() {
                        // A response that carries an error code hides the loading indicator and
                        // shows the server's message as a toast.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        // A failure delivered as a Throwable only hides the loading indicator, and
                        // no message is shown to the user.
                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                        }

                        // The payload from response.getData() is handed to personDetailSuccess
                        // after loading is hidden.
                        @Override
                        public void onSuccess(BaseResponse<FamilyMemberDetailResponse> response) {
                            getView().hideLoading();
                            getView().personDetailSuccess(response.getData());
                        }
                    });

        }


        /**
         * 保存家庭成员关系备注
         */
        public void saveAccountRelationRemark() {
            // This is the same guard as in getPersonDetail: without a view there is nowhere to
            // read the remark and the id from.
            if (null == getView()) return;

            if (null != getView()){
                getView().showLoading();
            }
            Map<String,Object> bodyMap = new HashMap<>();
            bodyMap.put("relationRemark",getView().getRelationRemark());
            bodyMap.put("id",getView().getId());
            // The request is built the same way as in getPersonDetail; only the body fields and
            // the numeric argument to buildRequest differ.
            Map<String,Object> map = ApiClient.getInstance().buildRequest(bodyMap, 900220009, true);

            ApiClient.getInstance().getApiService().saveAccountRelationRemark((RequestBody) map.get("body"), (Map) map.get("headerMap"))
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
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                        }

                        // The String payload of a successful save is passed to the view unchanged.
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().saveAccountRelationRemarkSuccess(response.getData());
                        }
                    });

        }

    }
}
