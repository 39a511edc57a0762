/*
 * Loads a page of messages for the logistics list. It uses the same request code and service
 * method as the shop message details presenter, but sends no shop code. The page number and
 * message type come from the view, and the page size is fixed at 10. Only a non-null result
 * reaches setLogisticsDetails. Server error codes and network failures are not reported to the
 * view.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.MessageHomeListEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class TransactionLogisticsListContract {

    public static class TransactionLogisticsListPresenter extends BasePresenter<IMainView> {

        public void getLogisticsDetails(){
            // Returns at once without a view, since the parameters and the lifecycle binding come
            // from it.
            if (getView() == null) return;
            HashMap<String, Object> param = new HashMap<>();
            param.put("pageNum",getView().getPageNum());
            param.put("messageType", getView().getType());
            param.put("pageSize",10);
            // Request code 900135002 and getMessageList are shared with
            // ShopMessageDetailsContract; only the parameters differ.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(param, 900135002, true);
            ApiClient.getInstance().getApiService().getMessageList((RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<MessageHomeListEntity>() {
                @Override
                public void onSuccess(BaseResponse<MessageHomeListEntity> t) {
                    // Null data is skipped, so the current list stays as it is.
                    if (t.getData()!=null){
                        getView().setLogisticsDetails(t.getData());
                    }
                }

                @Override
                public void onCodeError(BaseResponse t) {

                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }
            });
        }
    }

    public interface IMainView extends MvpView {
        /**
         * 页码
         */
        Integer getPageNum();
        /**
         * 获取指定消息类型
         */
        String getType();
        /**
         * 加载样式
         */
        void loadingShow(boolean show);

        /**
         * 数据
         */
        void setLogisticsDetails(MessageHomeListEntity messageList);

        /**
         * Supplies the lifecycle the request is bound to, so the subscription ends with the view's
         * lifecycle.
         */
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
    }
}
