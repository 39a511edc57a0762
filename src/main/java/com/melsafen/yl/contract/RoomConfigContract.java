/*
 * Holds the view callbacks and presenter for three room requests: editing a room's name and
 * measure, assigning devices to a room, and loading one room's details. Each presenter method
 * first returns if no view is attached, then shows the loading indicator. It packs its arguments
 * into a map, which ApiClient.buildRequest turns into a request body and a header map for the
 * matching API service call. Responses arrive on the main thread on a stream bound to the view's
 * lifecycle, and every outcome hides the loading indicator before anything else is reported.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.RoomDetailsResponse;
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

public class RoomConfigContract {

    /**
     * These are the methods the presenter calls back on; getLifecycleProvider supplies the
     * lifecycle that each request stream is bound to.
     */
    public interface IMainView extends MvpView {

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void editMyRoomSuccess();

        void editRoomDeviceSuccess();

        void roomDetailSuccess(RoomDetailsResponse item);

    }

    /**
     * 编辑房间
     */
    public static class RoomConfigPresenter extends BasePresenter<RoomConfigContract.IMainView> {

        /**
         * Every argument goes into the map as given, and a null is kept because HashMap allows
         * null values. The reply body is not used; success only triggers editMyRoomSuccess.
         */
        public void editMyRoom(String homeCode,String roomMeasure,String myRoomCode,String roomName) {
            if (getView() == null)
                return;
            if (getView() != null)
                getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("homeCode",homeCode);
            map.put("roomMeasure",roomMeasure);
            map.put("myRoomCode", myRoomCode);
            map.put("roomName",roomName);
            // buildRequest receives the field map, the numeric code 900210010 and true, and
            // returns a map whose "body" and "headerMap" entries are cast on the next line; an
            // absent entry would reach the service call as null.
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900210010, true);
            // The call runs on an IO thread and is observed on the main thread so the callbacks
            // can touch views. bindToLifecycle ends the stream at the matching lifecycle event,
            // after which none of the callbacks below run.
            ApiClient.getInstance().getApiService().editMyRoom( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        // A reply carrying an error code shows the server's message as a toast.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        // A transport failure only hides the indicator and shows no message.
                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().editMyRoomSuccess();
                        }
                    });
        }

        /**
         * deviceCode is put in as the whole List, so buildRequest gets a list value for that key
         * rather than a single string.
         */
        public void editRoomDevice(String homeCode,List<String> deviceCode,String myRoomCode) {
            if (getView() == null)
                return;
            if (getView() != null)
                getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("homeCode",homeCode);
            map.put("deviceCode",deviceCode);
            map.put("myRoomCode",myRoomCode);
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900210011, true);
            ApiClient.getInstance().getApiService().editRoomDevice( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().editRoomDeviceSuccess();
                        }
                    });
        }

        /**
         * The room goes under the key roomCode here, while the two edit methods use myRoomCode.
         */
        public void roomDetail(String homeCode,String roomCode) {
            if (getView() == null)
                return;
            if (getView() != null)
                getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("homeCode",homeCode);
            map.put("roomCode",roomCode);
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900210012, true);
            ApiClient.getInstance().getApiService().roomDetail( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<RoomDetailsResponse>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        // The response data is passed on without a null check.
                        @Override
                        public void onSuccess(BaseResponse<RoomDetailsResponse> response) {
                            getView().hideLoading();
                            getView().roomDetailSuccess(response.getData());
                        }
                    });
        }
    }
}
