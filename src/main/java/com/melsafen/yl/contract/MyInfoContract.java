/*
 * Loads the user's account info, saves a profile photo value and uploads a picture file, through a
 * presenter that takes every input from the bound view. The account request sends only the header
 * map from buildRequest, while the photo save sends both the body and the header map. The upload
 * does not use buildRequest: it builds a token with SignUtils from a fixed code and the stored
 * "ucode", wraps the view's file as a multipart part and calls uploadSingleFile. All three calls
 * run on an IO thread, deliver on the main thread, are bound to the view's lifecycle and hide
 * loading in every callback.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;

import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.bean.SingleUploadEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.network.ApiClient;
import app.util2.TaggedValue;
import d.i.b.k.util.SpUtils;
import d.i.b.k.util.SignUtils;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MyInfoContract {
    /**
     * getFile is read twice during uploadbyblob, once for the request body and once for the part's
     * file name, so it should return the same existing file both times.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
        void showLoading();
        void hideLoading();
        /**
         * Called only when the account response carries non-null data.
         */
        void getMyAccountInfoSuccess(GetMyAccountInfoResponse result);

        //保存头像
        String getProfilePhoto();

        //上传文件
        File getFile();
        /**
         * Receives the server message when the upload returns an error code; failures that reach
         * onFailure do not call it.
         */
        void uploadFail(String msg);
        void uploadbyblob(String url);
    }

    public static class MyInfoPresenter extends BasePresenter<IMainView> {
        //获取我的信息
        public void getMyAccountInfo() {
            if (getView() == null) {
                return;
            }
            if (getView() != null) {
                getView().showLoading();
            }
            HashMap<String, Object> paramMap = new HashMap<>();
            // Only the "headerMap" entry is used here; the account service call takes no body.
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(paramMap,
                    900220002, false);
            ApiClient.getInstance().getApiService().getMyAccountInfo((Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<GetMyAccountInfoResponse>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            // Server errors from the account request hide loading without a toast,
                            // unlike the other requests in this class.
                            getView().hideLoading();
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<GetMyAccountInfoResponse> result) {
                            getView().hideLoading();
                            // A success response without data shows the response message instead,
                            // so getMyAccountInfoSuccess never receives null.
                            if(result.getData()!=null){
                                getView().getMyAccountInfoSuccess(result.getData());
                            }else{
                                SystemToast.show(result.getMessage());
                            }
                        }
                    });

        }

        //保存头像
        public void saveMyAccountProfilePhoto() {
            if (getView() == null) {
                return;
            }
            if (getView() != null) {
                getView().showLoading();
            }
            Map<String, Object> paramMap = new HashMap<>();
            // The photo value comes from the view as a string; this method sends no file, only the
            // value it is given.
            paramMap.put("profilePhoto", getView().getProfilePhoto());
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(
                    paramMap, 900220001, true);
            ApiClient.getInstance().getApiService().saveMyAccountProfilePhoto(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            SystemToast.show(resultInfo.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            getView().hideLoading();
                            // The success toast text is fixed and does not use the response.
                            SystemToast.show("上传头像成功");
                            // Posts a TaggedValue built from 19 on the default EventBus, which any
                            // subscriber registered for TaggedValue receives; the view itself gets
                            // no success callback.
                            EventBus.getDefault().post(new TaggedValue(19));

                        }
                    });
        }


        //上传文件
        public void uploadbyblob() {
            if (getView() == null) {
                return;
            }
            if (getView() != null) {
                getView().showLoading();
            }

            // The token comes from SignUtils.encodeCredentials with a fixed code and the "ucode"
            // value from SpUtils, falling back to "" when none is stored; it takes the place of a
            // buildRequest header map.
            String token = SignUtils.encodeCredentials("2150003", SpUtils.getDefault().getStringOr("ucode",""));
            //1.创建multipart
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/png"), getView().getFile());
            // The form field is named "singleFile" and the part's file name is taken from the
            // view's file.
            MultipartBody.Part avatar_body = MultipartBody.Part.createFormData("singleFile",
                    getView().getFile().getName(), requestBody);
            // Unlike the other calls, this one skips buildRequest; the token, a literal "jpg" and
            // the multipart part are its only inputs.
            ApiClient.getInstance().getApiService().uploadSingleFile(token,"jpg",avatar_body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<SingleUploadEntity>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            // Error messages go to uploadFail rather than a toast, so the view
                            // decides how to show them.
                            getView().uploadFail(resultInfo.getMessage());
                         }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<SingleUploadEntity> result) {
                            getView().hideLoading();
                            // With null data the loading indicator is hidden but neither
                            // uploadbyblob nor uploadFail is called.
                            if(result.getData()!=null){
                                // Only the file URL from the SingleUploadEntity reaches the view.
                                getView().uploadbyblob(result.getData().getFileUrl());
                            }
                        }
                    });
        }

    }
}
