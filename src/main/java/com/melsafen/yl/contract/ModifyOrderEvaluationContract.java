/*
 * Backs an order-review screen for either a first review or a modified one. It loads a dictionary
 * by type, loads an order's existing review, uploads picked files and saves the review. Each
 * request reads its inputs from the view and shows the loading state. It then runs on the io
 * scheduler with results on the main thread, bound to the view's lifecycle, and each callback
 * hides the loading state again. The first flag, set at construction, picks both the key prefix
 * and the endpoint used by saveOrderEvaluate.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.bean.OrderEvaluationEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;
import d.i.b.k.util.SignUtils;
import d.i.b.k.util.SpUtils;
import net.sydalor.ResponseObserver;
import app.media.core.util.PathUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ModifyOrderEvaluationContract {

    public interface IMainView extends MvpView {
        List<String> getFilePaths();

        void onUpLoadFileSuc(List<String> data);

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void getDictSuccess(List<DictResponse> data);

        void getOrderEvaluateSuccess(OrderEvaluationEntity data);

        String getDictType();

        String getOrderId();

        String getFirstDescription();

        String getFirstProductSatisfaction();

        String getFirstServiceSatisfaction();

        String getFirstEvaluationImages();

        void saveOrderEvaluateSuccess();
    }

    public static class ModifyOrderEvaluationPresenter extends BasePresenter<IMainView> {
        /**
         * True for a first review (OrderEvaluationActivity): first* keys to saveOrderEvaluate. A
         * modified review goes as second* keys to secondOrderEvaluate.
         */
        public boolean first;

        /**
         * The no-argument constructor leaves first false, so saves go out as a second-round
         * review.
         */
        public ModifyOrderEvaluationPresenter() {
        }

        public ModifyOrderEvaluationPresenter(boolean first) {
            this.first = first;
        }

        public void getDict() {
            // Each request method returns early, without a request or loading state, when no view
            // is attached.
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();

            params.put("dictType", getView().getDictType());
            // The view's dict type is posted through buildRequest with its numeric code; the body
            // and headerMap entries of the result make up the call.
            Map<String, Object> requestParams = ApiClient.getInstance().buildRequest(params, 90011001, true);
            ApiClient.getInstance().getApiService().getDict((RequestBody) requestParams.get("body"), (Map) requestParams.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<List<DictResponse>>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            getView().hideLoading();
                            SystemToast.show(t.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<DictResponse>> t) {
                            getView().hideLoading();
                            getView().getDictSuccess(t.getData());
                        }
                    });
        }

        public void getOrderEvaluate() {
            if (getView() == null) return;
            getView().showLoading();

            Map<String, Object> params = new HashMap<>();
            params.put("orderId", getView().getOrderId());
            Map<String, Object> requestParams = ApiClient.getInstance().buildRequest(params, 900270003, true);
            ApiClient.getInstance().getApiService().getOrderEvaluate((RequestBody) requestParams.get("body"), (Map)requestParams.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<OrderEvaluationEntity>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            getView().hideLoading();
                            SystemToast.show(t.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // A transport failure here hides the loading state without a toast.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<OrderEvaluationEntity> t) {
                            getView().hideLoading();
                            getView().getOrderEvaluateSuccess(t.getData());
                        }
                    });
        }

        public void saveOrderEvaluate() {
            if (getView() == null) return;
            getView().showLoading();

            Map<String, Object> params = new HashMap<>();
            params.put("orderId", getView().getOrderId());
            // The prefix is first or second. With first true the keys are firstEvaluationImages,
            // firstProductSatisfaction and so on; with first false they are secondEvaluationImages
            // and the rest. In both rounds the values come from the view's getFirst* getters.
            String round = first ? "first" : "second";
            params.put(round + "EvaluationImages",  getView().getFirstEvaluationImages());
            params.put(round + "ProductSatisfaction", getView().getFirstProductSatisfaction());
            params.put(round + "ServiceSatisfaction", getView().getFirstServiceSatisfaction());
            params.put(round + "Description", getView().getFirstDescription());

            // Both rounds use the same numeric code; only the endpoint chosen below differs.
            Map<String, Object> requestParams = ApiClient.getInstance().buildRequest(params, 900270001, true);

        (first ? ApiClient.getInstance().getApiService().saveOrderEvaluate((RequestBody) requestParams.get("body"), (Map)requestParams.get("headerMap"))
                : ApiClient.getInstance().getApiService().secondOrderEvaluate((RequestBody) requestParams.get("body"), (Map)requestParams.get("headerMap")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onCodeError(BaseResponse t) {
                        // A code-error response whose code is 0 still counts as saved: the view
                        // gets saveOrderEvaluateSuccess before the loading state is hidden and the
                        // message toasted.
                        if(t.getCode() == 0){
                            getView().saveOrderEvaluateSuccess();
                        }
                        getView().hideLoading();
                        SystemToast.show(t.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        SystemToast.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        getView().hideLoading();
                        getView().saveOrderEvaluateSuccess();
                    }
                });
    }

        public void upLoadFile() {
            if (getView() == null) return;
            getView().showLoading();
            List<File> files = new ArrayList<>();
            List<String> filePaths = getView().getFilePaths();
            // Collects the paths that exist as files and drops the rest. If the last path does not
            // exist, it hides loading and returns without an upload, even when earlier files
            // exist. For example, [a exists, b missing] sends nothing, while [a missing, b exists]
            // uploads only b. An empty list skips the loop and uploads an empty files list.
            for (int i = 0; i < filePaths.size(); i++) {
                if (PathUtils.isFileExists(filePaths.get(i))) {
                    files.add(new File(filePaths.get(i)));
                }
                if (i == filePaths.size() - 1) {
                    if (!PathUtils.isFileExists(filePaths.get(i))) {
                        getView().hideLoading();
                        return;
                    }
                }
            }

            // 2.1构建参数
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("files", files);
            // The multipart upload takes the credential header directly instead of going through
            // buildRequest.
            String httpCode = SignUtils.encodeCredentials("900270006", SpUtils.getDefault().getStringOr("ucode", ""));
            // 2.2 构建 multipart请求
            ApiClient.getInstance().getApiService().uploadFiles(httpCode, ApiClient.buildMultipartParts(parameters))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<List<String>>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            getView().hideLoading();
                            SystemToast.show(t.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<String>> t) {
                            getView().hideLoading();
                            // The list the server returns is handed to the view unchanged.
                            getView().onUpLoadFileSuc(t.getData());
                        }
                    });
        }
    }
}
