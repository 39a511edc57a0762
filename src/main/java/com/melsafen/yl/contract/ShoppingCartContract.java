/*
 * Drives the shopping cart through four server calls: loading the cart, deleting selected goods,
 * settling an order and batch-updating goods. Each call reads its input from the view, shows the
 * loading indicator and sends a request built by ApiClient.buildRequest under its own request
 * code. Every callback hides the indicator again. A successful delete reloads the cart, a
 * successful settlement moves the view to the order flow and a successful update closes the
 * screen. Server error codes are shown as a toast.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.ShoppingBean;
import com.melsafen.yl.bean.UploadShoppingBean;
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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ShoppingCartContract {


    public static class ShoppingCartPresenter extends BasePresenter<IMainView> {

        //删除选中商品
        public void deleteSelectGoods(){
            // Returns early without a view, because the parameters, the loading indicator and the
            // lifecycle binding all come from it.
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> map1 = new HashMap<>();
            // The selected codes go under the key spuCodeList exactly as the view returns them; an
            // empty list is still sent.
            map1.put("spuCodeList", getView().getDeleteGoods());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(map1, 900570014, true);
            // Body and headers are read back out of the built map under body and headerMap. The
            // call runs on the IO scheduler and reports on the main thread while the view's
            // lifecycle lasts.
            ApiClient.getInstance().getApiService().deleteSelectGoods(( RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<String>() {
                @Override
                public void onSuccess(BaseResponse<String> t) {
                    // Hides the indicator first because getShoppingData shows it again for the
                    // reload, so the cart on screen is refreshed from the server rather than
                    // edited locally.
                    getView().hideLoading();
                    getShoppingData();
                }

                @Override
                public void onCodeError(BaseResponse t) {
                    getView().hideLoading();
                    // The server's message is shown as a toast; on a network failure only the
                    // indicator is hidden.
                    SystemToast.show(t.getMessage());
                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    getView().hideLoading();
                }
            });
        }
        //获取购物车数据
        public void getShoppingData(){
            if (getView() == null) return;
            getView().showLoading();
            HashMap<String, Object> param = new HashMap<>();
            // The cart request carries no parameters of its own, but the empty map still goes
            // through buildRequest to get the body and headers.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(param, 900570013, true);
            ApiClient.getInstance().getApiService().getShoppingCartData(( RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<List<ShoppingBean>>() {
                @Override
                public void onSuccess(BaseResponse<List<ShoppingBean>> t) {
                    getView().hideLoading();
                    // The list is passed to the view as received, so setData has to cope with
                    // whatever the server returned, including null data.
                    getView().setData(t.getData());
                }

                @Override
                public void onCodeError(BaseResponse t) {
                    getView().hideLoading();
                    SystemToast.show(t.getMessage());
                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    getView().hideLoading();
                }
            });
        }

        public void settlement(){
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> map1 = new HashMap<>();
            // The view's upload list is sent under the key settlementList.
            map1.put("settlementList",getView().getUploadList());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(map1, 900570016, true);
            ApiClient.getInstance().getApiService().settlement(( RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<String>() {
                @Override
                public void onSuccess(BaseResponse<String> t) {
                    getView().hideLoading();
                    // Only a successful settlement moves on to the order flow; an error code or
                    // failure keeps the user on the cart.
                    getView().intentActivity();
                }

                @Override
                public void onCodeError(BaseResponse t) {
                    getView().hideLoading();
                    SystemToast.show(t.getMessage());
                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    getView().hideLoading();
                }
            });
        }

        //修改购物车数据
        public void batchUpdateGoods(){
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> map1 = new HashMap<>();
            // The edited goods are sent under the key goods. On success the screen is closed
            // rather than reloaded.
            map1.put("goods",getView().getGoodsList());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(map1, 900570015, true);
            ApiClient.getInstance().getApiService().batchUpdateGoods(( RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> t) {
                getView().hideLoading();
                getView().finishActivity();
            }

            @Override
            public void onCodeError(BaseResponse t) {
                getView().hideLoading();
                SystemToast.show(t.getMessage());
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                getView().hideLoading();
            }
        });
        }
    }

    public interface IMainView extends MvpView {
        /**
         * 获取商品数据
         */
        List<ShoppingBean> getGoodsList();

        /**
         * 获取不需要的商品
         */
        List<String> getDeleteGoods();

        /**
         * 创建订单商品数据
         */
        List<UploadShoppingBean> getUploadList();

        /**
         * 数据
         */
        void setData(List<ShoppingBean> list);

        /**
         * 展示加载样式
         */
        void showLoading();

        /**
         * 隐藏加载样式
         */
        void hideLoading();

        /**
         * 跳转订单流程
         */
        void intentActivity();

        /**
         * 结束当前界面
         */
        void finishActivity();
        /**
         * Supplies the lifecycle that every request in this presenter is bound to.
         */
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    }
}
