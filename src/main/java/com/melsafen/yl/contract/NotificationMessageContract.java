/*
 * Presenter that fetches one page of notification messages of the type given by the view and
 * passes it to setMessageList. getMessageList returns early without a view and sends the page
 * number, the type and a fixed page size of 10. It runs the call on the io scheduler and delivers
 * on the main thread, disposed with the view's lifecycle. The presenter never calls loadingShow,
 * so loading and empty states are up to the view.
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

public class NotificationMessageContract {
    public interface IMainView extends MvpView {
        void setMessageList(MessageHomeListEntity entity);

        Integer getPageNum();

        String getType();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void loadingShow(boolean requestEmpty);
    }
    public static class NotificationMessagePresenter extends BasePresenter<IMainView> {
        public void getMessageList(){
            if (getView() == null){
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum",getView().getPageNum());
            // The type is sent as the raw String from getType, whereas
            // MyMessageContract.messageClear parses it to an int first.
            params.put("messageType",getView().getType());
            params.put("pageSize",10);

            final Map<String, Object> lazy = ApiClient.getInstance().buildRequest(params, 900135002, true);

            ApiClient.getInstance().getApiService()
                    .getMessageList((RequestBody) lazy.get("body"), (Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<MessageHomeListEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<MessageHomeListEntity> response) {
                            // Only non-null data reaches the view. Null data, error codes and
                            // transport failures all leave the view unchanged and show no message.
                            if (response.getData() != null){
                                getView().setMessageList(response.getData());
                            }
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }
                    });

        }
    }
}
