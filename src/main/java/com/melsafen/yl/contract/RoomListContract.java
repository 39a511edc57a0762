/*
 * Lists the rooms of a home and adds a new room to it, using the view as the source of the request
 * fields. Both presenter methods read their inputs from the view getters at call time. They send
 * them through ApiClient.buildRequest, observe the reply on the main thread while bound to the
 * view's lifecycle, and hide the loading indicator in every callback. Adding a room reports
 * success without data; listing hands the parsed RoomListResponse to the view.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.RoomListResponse;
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

public class RoomListContract {

    /**
     * getHomeCode and getRoomName let the presenter pull request fields from the view instead of
     * taking them as method arguments.
     */
    public interface IMainView extends MvpView {

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        String getHomeCode();

        String getRoomName();

        void addMyRoomSuccess();

        void myRoomListSuccess(RoomListResponse item);
    }

    /**
     * 房间列表与添加房间
     */
    public static class RoomListPresenter extends BasePresenter<RoomListContract.IMainView> {

        /**
         * homeCode and roomName are read from the view when this runs, so the view must hold the
         * values to send before calling.
         */
        public void addMyRoom() {
            if (getView() == null)
                return;
            if (getView() != null)
                getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("homeCode", getView().getHomeCode());
            map.put("roomName",getView().getRoomName());
            // The fields go to buildRequest with the numeric code 900210009; the returned "body"
            // and "headerMap" entries feed the service call.
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900210009, true);
            ApiClient.getInstance().getApiService().addMyRoom((RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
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

                        // The reply body is ignored, so showing the new room in the list takes a
                        // fresh getMyRoomList call.
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().addMyRoomSuccess();
                        }
                    });
        }

        /**
         * Only the home code is sent, so the list covers the home the view reports at call time.
         */
        public void getMyRoomList() {
            if (getView() == null)
                return;
            if (getView() != null)
                getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("homeCode", getView().getHomeCode());
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map,900210008, true);
            ApiClient.getInstance().getApiService().myRoomList( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<RoomListResponse>() {
                        // An error-code reply shows the server message as a toast.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        // A transport failure hides the indicator and reports nothing else to the
                        // view.
                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        // The list data is handed over as received, with no null check.
                        @Override
                        public void onSuccess(BaseResponse<RoomListResponse> response) {
                            getView().hideLoading();
                            getView().myRoomListSuccess(response.getData());
                        }
                    });
        }
    }
}
