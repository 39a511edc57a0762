/*
 * Loads one page of shop data. The presenter takes the page number and page size from the view,
 * switches the loading indicator on, posts the request built by ApiClient and passes the result to
 * setData. Server error codes are shown as a toast, and both error paths switch the indicator off.
 * The success path does not call loadingShow(false).
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.StoreFragmentBean;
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
import java.util.Map;

import okhttp3.RequestBody;

public class StoreFragmentContract {

    public static class StoreFragmentPresenter extends BasePresenter<IMainView> {
        //获取数据
        public void getShoppingList() {
            // Nothing is sent without a view, because both parameters and the lifecycle binding
            // come from it.
            if (getView() == null) return;
            if (getView() != null) getView().loadingShow(true);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("pageNum", getView().getPageNum());
            // Unlike the message lists, the page size is chosen by the view rather than fixed.
            map1.put("pageSize", getView().getPageSize());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(map1, 900280009, true);
            // The call runs on the IO scheduler and reports on the main thread, bound to the
            // view's lifecycle.
            ApiClient.getInstance().getApiService().getShopList(( RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<StoreFragmentBean>() {
                @Override
                public void onSuccess(BaseResponse<StoreFragmentBean> t) {
                    // The data is passed on as received, null included.
                    getView().setData(t.getData());
                }

                @Override
                public void onCodeError(BaseResponse t) {
                    getView().loadingShow(false);
                    // The server's message is shown as a toast after the indicator is switched
                    // off.
                    SystemToast.show(t.getMessage());
                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    getView().loadingShow(false);
                }
            });
        }
    }

    public interface IMainView extends MvpView {


        /**
         * 获取请求的页码
         */
        public int getPageNum();

        /**
         * 获取页条数
         */
        public int getPageSize();

        /**
         * 加载样式显示
         */
        public void loadingShow(boolean show);

        /**
         * 设置展示数据
         */
        public void setData(StoreFragmentBean storeFragmentBean);

        /**
         * Supplies the lifecycle the shop list request is bound to.
         */
        public LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
    }
}
