/*
 * Provides the view and presenter pair for the order-completion screen. The screen implements
 * IMainView, and the presenter runs two network calls against it. getSettlementVo fetches
 * settlement and address data and hands it to setData. createOrder reads the CreateOrderBean the
 * screen has filled in, submits it and passes the returned PayEntity to intentPay. Both calls show
 * a loading indicator first, run the request on an IO thread and deliver results on the main
 * thread, bound to the screen's lifecycle.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.CreateOrderBean;
import com.melsafen.yl.bean.PayEntity;
import com.melsafen.yl.bean.SettlementVo;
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
 * @类描述：完善订单信息窗口契约类
 */
public class EditOrderContract {
    /**
     * Callbacks the presenter needs from the screen; getLifecycleProvider and getCreateOrderBean
     * are called while a request is being built, so neither may return null at that point.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        /**
         * Every field createOrder sends is read from this bean at the moment createOrder runs,
         * with one getter call per field.
         */
        CreateOrderBean getCreateOrderBean();

        void showLoading();

        void hideLoading();

        void setData(SettlementVo settlementVo);

        void intentPay(PayEntity orderResults);
    }

    public static class EditOrderPresenter extends BasePresenter<IMainView> {

        /**
         * 生成订单，跳转支付
         */
        public void createOrder() {
            // Returns without effect when no view is attached, because every later step reads from
            // or writes to the view.
            if (getView() == null) return;
            getView().showLoading();
            // Ten entries, one per bean getter; the bean's own timestamp is sent as it stands.
            Map<String, Object> params = new HashMap<>();
            params.put("goodsList", getView().getCreateOrderBean().getGoodsList());
            params.put("orderSource", getView().getCreateOrderBean().getOrderSource());
            params.put("payWay", getView().getCreateOrderBean().getPayWay());
            params.put("receiverPersonAddress", getView().getCreateOrderBean().getReceiverPersonAddress());
            params.put("receiverPersonArea", getView().getCreateOrderBean().getReceiverPersonArea());
            params.put("receiverPersonCity", getView().getCreateOrderBean().getReceiverPersonCity());
            params.put("receiverPersonName", getView().getCreateOrderBean().getReceiverPersonName());
            params.put("receiverPersonPhone", getView().getCreateOrderBean().getReceiverPersonPhone());
            params.put("receiverPersonProvince", getView().getCreateOrderBean().getReceiverPersonProvince());
            params.put("timestamp", getView().getCreateOrderBean().getTimestamp());
            // The casts below rely on buildRequest putting a RequestBody under "body" and the
            // header map under "headerMap".
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900130008, true);
            ApiClient.getInstance().getApiService().createOrder((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<PayEntity>>bindToLifecycle())
                    .subscribe(new ResponseObserver<PayEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<PayEntity> baseResponse) {
                            // Each of the three callbacks hides the loading indicator, so it is
                            // cleared on every outcome.
                            getView().hideLoading();
                            getView().intentPay(baseResponse.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            // A server-reported error shows the server's message as a toast;
                            // onFailure below only hides the indicator and shows nothing.
                            SystemToast.show(baseResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean arg1) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }

        /**
         * 结算及地址信息列表
         */
        public void getSettlementVo() {
            if (getView() == null) return;
            getView().showLoading();
            HashMap<String, Object> params = new HashMap<>();
            // The parameter map is empty and only the header map from buildRequest reaches the
            // service, so this request sends headers and no body.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900570017, false);
            ApiClient.getInstance().getApiService().getSettlementVo((Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<SettlementVo>>bindToLifecycle())
                    .subscribe(new ResponseObserver<SettlementVo>() {
                        @Override
                        public void onSuccess(BaseResponse<SettlementVo> baseResponse) {
                            getView().hideLoading();
                            // Passes the settlement data to the view as received, without checks.
                            getView().setData(baseResponse.getData());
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
