/*
 * Provides the view and presenter pair for assigning a device to rooms. addMyRoom creates a room
 * from the view's home code and room name. roomListByDeviceCode queries the rooms a device belongs
 * to. editDeviceRoom sends the device, home and room codes. Each method reads its inputs from the
 * view when called, shows loading, sends the request off the main thread and reports success
 * through its own view callback. Server errors become toasts.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.RoomListByDeviceCodeEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sydalor.ResponseObserver;
import okhttp3.RequestBody;

/**
 * @类描述：设备归属地窗口契约类
 */
public class EquipmentBelongsContract {
    /**
     * Getters supply request inputs at call time; the void methods are the success callbacks, one
     * per presenter method.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();

        String getHomeCode();

        String getRoomName();

        String getDeviceCode();

        /**
         * Returns a list rather than a single code; editDeviceRoom places the whole list under the
         * roomCode key.
         */
        List<String> getRoomCode();

        /**
         * Takes no data: the String payload of the success response is not passed on.
         */
        void addMyRoomSuccess();

        void onSucRoomListByDeviceCode(RoomListByDeviceCodeEntity data);

        void onSucEditDeviceRoom();
    }

    public static class EquipmentBelongsPresenter extends BasePresenter<IMainView> {

        //新增房间
        public void addMyRoom() {
            // Stops before showLoading when no view is attached, so the indicator is never shown
            // without a view to hide it.
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("homeCode", getView().getHomeCode());
            params.put("roomName", getView().getRoomName());
            // The casts below rely on buildRequest storing a RequestBody under "body" and the
            // headers under "headerMap"; each method here passes its own numeric code with true.
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210009, true);
            ApiClient.getInstance().getApiService().addMyRoom((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            // Each callback hides the indicator first, so it is cleared whether
                            // the call succeeds, returns an error code or fails.
                            getView().hideLoading();
                            getView().addMyRoomSuccess();
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            // Server-reported errors are shown to the user using the server's own
                            // message text.
                            SystemToast.show(baseResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean arg1) throws Exception {
                            // Transport failures only hide the indicator; no message is shown.
                            getView().hideLoading();
                        }
                    });
        }

        /**
         * 编辑设备所属房间
         */
        public void editDeviceRoom() {
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("deviceCode", getView().getDeviceCode());
            params.put("homeCode", getView().getHomeCode());
            // The list from getRoomCode goes in as a single value alongside the device and home
            // codes.
            params.put("roomCode", getView().getRoomCode());
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210017, true);
            ApiClient.getInstance().getApiService().editDeviceRoom((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            getView().hideLoading();
                            // The view is only told that the change succeeded; the String payload
                            // is dropped.
                            getView().onSucEditDeviceRoom();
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

        /**
         * 查询设备归属房间
         */
        public void roomListByDeviceCode() {
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            // Only the device code is sent; the rooms come back in the response entity.
            params.put("deviceCode", getView().getDeviceCode());
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210021, true);
            ApiClient.getInstance().getApiService().roomListByDeviceCode((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<RoomListByDeviceCodeEntity>>bindToLifecycle())
                    .subscribe(new ResponseObserver<RoomListByDeviceCodeEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<RoomListByDeviceCodeEntity> baseResponse) {
                            getView().hideLoading();
                            // The entity is passed to the view as received.
                            getView().onSucRoomListByDeviceCode(baseResponse.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            // Same error handling as the other two methods: hide the indicator,
                            // then toast the server message.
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
