/*
 * Loads a paged device list and a list of goods filtered by a type, both driven by values read
 * from the view. Each presenter method shows the loading indicator, builds a request map for
 * ApiClient.buildRequest, and observes the reply on the main thread while bound to the view's
 * lifecycle. Unlike the sibling contracts, transport failures here also toast the exception
 * message. On success the data reaches the view before the loading indicator is hidden.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DeviceListEntity;
import com.melsafen.yl.bean.GoodsListEntity;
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

public class SafeContract {

    /**
     * getPageNum and getPageSize drive device paging; getType supplies the goods filter.
     */
    public interface IMainView extends MvpView {
        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        int getType();

        int getPageNum();

        int getPageSize();


        void deviceListSuccess(DeviceListEntity data);

        void securityGoodsListSuccess(GoodsListEntity response);

    }

    /**
     * 设备列表与安防商品
     */
    public static class SafePresenter extends BasePresenter<SafeContract.IMainView> {


        /**
         * Page number and page size come from the view as ints. For example, page 1 with size 10
         * sends pageNum 1 and pageSize 10, and no home code is included.
         */
        public void getDeviceList() {
            if (getView() == null)
                return;
            if (getView() != null)
                getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum",getView().getPageNum());
            map.put("pageSize",getView().getPageSize());
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900231003, true);
            ApiClient.getInstance().getApiService().deviceList( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<DeviceListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        // Besides hiding the indicator, a failure shows the exception's own
                        // message as a toast.
                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        // deviceListSuccess runs before hideLoading, so the indicator is still
                        // showing while the view handles the data.
                        @Override
                        public void onSuccess(BaseResponse<DeviceListEntity> response) {
                            getView().deviceListSuccess(response.getData());
                            getView().hideLoading();
                        }
                    });
        }

        /**
         * The view's type goes under the key xstype. pageSize is the fixed string "2" rather than
         * getPageSize, and no page number is sent.
         */
        public void getGoodsList() {
            if (getView() == null)
                return;
            if (getView() != null)
                getView().showLoading();
            Map<String, Object> map = new HashMap<>();

            map.put("xstype",getView().getType());
            map.put("pageSize","2");
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900280013, true);
            ApiClient.getInstance().getApiService().goodsList( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<GoodsListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        // As with the device list, the view gets the goods before the indicator is
                        // hidden.
                        @Override
                        public void onSuccess(BaseResponse<GoodsListEntity> response) {
                            getView().securityGoodsListSuccess(response.getData());
                            getView().hideLoading();
                        }
                    });
    }
    }
}
