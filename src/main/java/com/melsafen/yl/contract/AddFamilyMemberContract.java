/*
 * Presenter and view contract for adding people to a home identified by a home code. One request
 * loads the list of people that can be chosen; the other adds the users the view supplies to that
 * home. Both methods read their parameters from the view and build the request through ApiClient
 * with an operation code. Each runs on io, delivers on the main thread and is bound to the view's
 * lifecycle. Callbacks hide loading first. Errors toast the server message, and successes call
 * canChoosePersonListSuccess or homePersonAddSuccess. The presenter enforces no order between the
 * two calls.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.SelectFamilyMemberListResponse;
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

public class AddFamilyMemberContract {

    public static class AddFamilyMemberPresenter extends BasePresenter<IMainView> {

        /**
         * 可以添加的人员名单
         */
        public void getCanChoosePersonList() {
            // Without a view the method returns before any loading indicator or request.
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // Only the home code is sent to fetch the candidate list.
            parms.put("homeCode", getView().getHomeCode());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900210025, true);
            ApiClient.getInstance().getApiService().getCanChoosePersonList((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<SelectFamilyMemberListResponse>>bindToLifecycle())
                    .subscribe(new ResponseObserver<SelectFamilyMemberListResponse>() {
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
                        public void onSuccess(BaseResponse<SelectFamilyMemberListResponse> response) {
                            getView().hideLoading();

                            // The SelectFamilyMemberListResponse payload is handed to the view as
                            // it came back.
                            getView().canChoosePersonListSuccess(response.getData());
                        }
                    });
        }

        /**
         * 新增家庭成员
         */
        public void homePersonAdd() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            parms.put("homeCode", getView().getHomeCode());
            // getUserCode returns a List<String>, so several users can be sent under userCode in
            // one request. The map holds the list object itself.
            parms.put("userCode", getView().getUserCode());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900210006, true);
            ApiClient.getInstance().getApiService().homePersonAdd((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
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
                            getView().hideLoading();

                            // The String payload is ignored; the view only learns that the add
                            // succeeded.
                            getView().homePersonAddSuccess();
                        }
                    });
        }


    }

    /**
     * Implemented by the screen. getHomeCode is read by both requests, while getUserCode is read
     * only by homePersonAdd.
     */
    public interface IMainView extends MvpView {
        void canChoosePersonListSuccess(SelectFamilyMemberListResponse selectFamilyMemberListResponse);

        void homePersonAddSuccess();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();

        String getHomeCode();

        List<String> getUserCode();

    }
}
