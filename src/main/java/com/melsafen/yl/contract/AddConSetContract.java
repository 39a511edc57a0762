/*
 * Defines the presenter and view contract for one account contact: saving a new binding, changing
 * its remark or urgent flag, removing it, loading its details, and confirming account info for a
 * user code. Each presenter method follows the same path. It skips the call if no view is
 * attached, shows loading, and builds a small parameter map from view getters. ApiClient then
 * turns that map and an operation code into a body and header map. The request is subscribed on
 * io, observed on the main thread and bound to the view's lifecycle. Every callback hides loading
 * first. Error callbacks toast the server message, failures only hide loading, and successes call
 * a view method specific to the operation. confirmAccountInfo alone treats one error code
 * differently, by closing the view.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.ConfirmAccInfoResponse;
import com.melsafen.yl.bean.ConnectDetailResponse;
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

public class AddConSetContract {

    /**
     * Stateless apart from the attached view. The relation id, remark, urgent flag and user codes
     * are all pulled from the view at the moment each request is built.
     */
    public static class AddConSetPresenter extends BasePresenter<IMainView> {

        /**
         * 保存账户联系人
         */
        public void saveAccountRelation() {
            // Without a view the method returns early, so no loading indicator is shown and no
            // request goes out.
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // A new binding is identified by the other user's code, and its remark and urgent flag
            // go in the same request, so one call creates the relation with both settings.
            parms.put("bindUserCode", getView().getBindUserCode());
            parms.put("relationRemark", getView().getRelationRemark());
            parms.put("urgentFlag", getView().getUrgentFlag());

            // Each of the six methods passes its own operation code to buildRequest. The body and
            // headers are read back from the returned map under "body" and "headerMap".
            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900220006, true);
            ApiClient.getInstance().getApiService().saveAccountRelation((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        // The server message is shown as a toast, and the view gets no callback
                        // for this case.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();

                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // Failures hide loading without showing any message; the throwable and
                            // the network flag are unused.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();

                            // Only a success notification reaches the view; the String payload is
                            // not read.
                            getView().onSucSaveAccountRelation();

                        }
                    });
        }

        /**
         * 保存账户联系人备注
         */
        public void saveAccountRelationRemark() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // The existing relation is addressed by the view's int id under the key "id", and only
            // the remark is sent with it.
            parms.put("id", getView().getId());
            parms.put("relationRemark", getView().getRelationRemark());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900220009, true);
            ApiClient.getInstance().getApiService().saveAccountRelationRemark((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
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

                            getView().onSucSaveAccountRelationRemark();

                        }
                    });
        }

        /**
         * 保存账户联系人紧急标识
         */
        public void saveAccountRelationUrgent() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            parms.put("id", getView().getId());
            // This uses the same "id" key as the remark update but sends only urgentFlag, so the
            // remark and the urgent flag are changed by separate requests.
            parms.put("urgentFlag", getView().getUrgentFlag());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900220011, true);
            ApiClient.getInstance().getApiService().saveAccountRelationUrgent((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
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

                            getView().onSucSaveAccountRelationUrgent();

                        }
                    });
        }

        /**
         * 删除账户联系人
         */
        public void removeAccountRelation() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // Here the same view id is sent under bindRelationId rather than id; the detail
            // request below uses that key too.
            parms.put("bindRelationId", getView().getId());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900220008, true);
            ApiClient.getInstance().getApiService().removeAccountRelation((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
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

                            getView().onSucRemoveAccountRelation();

                        }
                    });
        }

        /**
         * 账户联系人详情
         */
        public void getMyAccountRelationDetail() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            parms.put("bindRelationId", getView().getId());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900210025, true);
            ApiClient.getInstance().getApiService().getMyAccountRelationDetail((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<ConnectDetailResponse>>bindToLifecycle())
                    .subscribe(new ResponseObserver<ConnectDetailResponse>() {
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
                        public void onSuccess(BaseResponse<ConnectDetailResponse> response) {
                            getView().hideLoading();
                            // The ConnectDetailResponse payload is passed to the view as it came
                            // back.
                            getView().onSucMyAccountRelationDetail(response.getData());
                        }
                    });
        }

        /**
         * 确认账户信息
         */
        public void confirmAccountInfo() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // Unlike the other methods, this request is keyed by a user code from the view, not by
            // the relation id.
            parms.put("userCode", getView().getUserCode());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900220005, true);
            ApiClient.getInstance().getApiService().confirmAccountInfo((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<ConfirmAccInfoResponse>>bindToLifecycle())
                    .subscribe(new ResponseObserver<ConfirmAccInfoResponse>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            // A response code of 9002010 is the only case that also calls
                            // killMyself after the toast. Every other code only shows the message,
                            // so both branches toast the same text.
                            if (response.getCode() == 9002010) {
                                SystemToast.show(response.getMessage());
                                getView().killMyself();
                            } else {
                                SystemToast.show(response.getMessage());

                            }
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<ConfirmAccInfoResponse> response) {
                            getView().hideLoading();
                            // On success the ConfirmAccInfoResponse payload goes to the view
                            // unchanged.
                            getView().onSucConfirmAccountInfo(response.getData());
                        }
                    });
        }
    }

    /**
     * Implemented by the contact screen. getId and getUrgentFlag return int, so the id and the
     * flag go into the parameter map as ints, while the codes and the remark are Strings.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        String getBindUserCode();

        String getRelationRemark();

        int getId();

        int getUrgentFlag();

        void showLoading();

        void hideLoading();

        void onSucSaveAccountRelation();

        void onSucSaveAccountRelationRemark();

        void onSucSaveAccountRelationUrgent();

        void onSucRemoveAccountRelation();

        void onSucMyAccountRelationDetail(ConnectDetailResponse response);

        void onSucConfirmAccountInfo(ConfirmAccInfoResponse response);

        /**
         * Called only by confirmAccountInfo, and only for one specific error code.
         */
        void killMyself();

        String getUserCode();
    }
}
