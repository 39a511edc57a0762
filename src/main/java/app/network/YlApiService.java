/*
 * Declares the HTTP endpoints of the app's backend for Retrofit. They cover login and tokens, the
 * account and linked contacts, security devices, homes, rooms and family members, file uploads,
 * alarm messages, the shop, cart, orders and addresses, feedback and IM signatures. Every method
 * is a POST whose relative path is resolved against the Retrofit base URL, and every reply is read
 * through the shared BaseResponse envelope around a typed payload. Headers come in one of three
 * shapes: a caller-built header map, a lone license header, or a proxy signature plus license
 * pair. Only refreshToken returns a blocking Call; every other method returns an RxJava
 * Observable.
 */
package app.network;

import com.melsafen.yl.bean.AddressDetailEntity;
import com.melsafen.yl.bean.AddressListEntity;
import com.melsafen.yl.bean.BindingAccountListResponse;
import com.melsafen.yl.bean.ConfirmAccInfoResponse;
import com.melsafen.yl.bean.ConnectDetailResponse;
import com.melsafen.yl.bean.ConnectNumListEntity;
import com.melsafen.yl.bean.DeviceDetailEntity;
import com.melsafen.yl.bean.DeviceHomeListEntity;
import com.melsafen.yl.bean.DeviceListEntity;
import com.melsafen.yl.bean.DeviceMsgDetailEntity;
import com.melsafen.yl.bean.DevicesStateBean;
import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.bean.FamilyMemberDetailResponse;
import com.melsafen.yl.bean.FamilyMemberListResponse;
import com.melsafen.yl.bean.FindDeviceEntity;
import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.bean.GoodsListEntity;
import com.melsafen.yl.bean.HomeDetailsResponse;
import com.melsafen.yl.bean.HomeItemResponse;
import com.melsafen.yl.bean.HomeMyFamilyListEntity;
import com.melsafen.yl.bean.HomeSituationListResponse;
import com.melsafen.yl.bean.ImBean;
import com.melsafen.yl.bean.LoginBean;
import com.melsafen.yl.bean.MessageCountEntity;
import com.melsafen.yl.bean.MessageHomeCategory;
import com.melsafen.yl.bean.MessageHomeListEntity;
import com.melsafen.yl.bean.MyEquipmentListEntity;
import com.melsafen.yl.bean.OrderDetailEntity;
import com.melsafen.yl.bean.OrderEvaluationEntity;
import com.melsafen.yl.bean.OrderListEntity;
import com.melsafen.yl.bean.PayEntity;
import com.melsafen.yl.bean.RoomDetailsResponse;
import com.melsafen.yl.bean.RoomListByDeviceCodeEntity;
import com.melsafen.yl.bean.RoomListResponse;
import com.melsafen.yl.bean.SelectFamilyMemberListResponse;
import com.melsafen.yl.bean.SettlementVo;
import com.melsafen.yl.bean.ShoppingBean;
import com.melsafen.yl.bean.SingleUploadEntity;
import com.melsafen.yl.bean.SosEntity;
import com.melsafen.yl.bean.SosTimeEntity;
import com.melsafen.yl.bean.StewardInfoEntity;
import com.melsafen.yl.bean.StoreFragmentBean;
import com.melsafen.yl.bean.TraceEntity;
import com.melsafen.yl.bean.WarnMsgListEntity;
import com.melsafen.yl.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface YlApiService {
    //    获取数据字典
    @POST("sysDict/getDict")
    Observable<BaseResponse<List<DictResponse>>> getDict(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//    登录获取userToken
    @POST("oauth/token")
    @FormUrlEncoded
    Observable<BaseResponse<LoginBean>> login(@Field("data") String data, @FieldMap Map<String, Object> fieldMap,
                                                     @Header("X-Ca-Proxy-Signature") String sec, @Header("license") String license, @Header("login_mode") String loginMode);
    /**
     * Blocking twin of login, sending the same form field, field map, signature, license
     * and login_mode. Keep the two parameter lists identical so both paths build the same request.
     * Call.execute() runs on the calling thread, so it cannot be used on the Android main thread.
     * If fieldMap also holds a "data" key, that field is sent twice.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Call<BaseResponse<LoginBean>> refreshToken(@Field("data") String data, @FieldMap Map<String, Object> fieldMap,
                                                   @Header("X-Ca-Proxy-Signature") String sec, @Header("license") String license, @Header("login_mode") String loginMode);
//    登出  authentication/logout
    @POST("authentication/logout")
    Observable<BaseResponse<String>> logout(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Has no body parameter, so Retrofit sends an empty POST body, and only the license header
     * identifies the caller. The payload is parsed into SosTimeEntity, which is separate from the
     * SosEntity returned by getSos.
     */
    @POST("index/sosTime")
    Observable<BaseResponse<SosTimeEntity>> getSosTime(@Header("license") String license);

//    获取首页家庭成员列表
    @POST("phoneCall/getFamilyNumber")
    Observable<BaseResponse<HomeMyFamilyListEntity>> getConnectList(@Header("license") String license);

//    发送验证码
    @POST("authentication/sendMsgCode")
    Observable<BaseResponse<String>> sendMsgCode(@Body RequestBody body,@HeaderMap Map<String, Object> headers);

//    注销
    @POST("myAccount/logout")
    Observable<BaseResponse<String>> signOut(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Shares its path and response type with getMyAccountInfo below, but this variant sends only
     * the license header. Any other headers a header map would carry are therefore absent, and a
     * null license drops the header instead of failing.
     */
    @POST("myAccount/getMyAccountInfo")
    Observable<BaseResponse<GetMyAccountInfoResponse>> getAccountInfo(@Header("license") String license);

    /**
     * Header-map variant of getAccountInfo; both return the same
     * GetMyAccountInfoResponse, so a change to one response shape affects both.
     */
    @POST("myAccount/getMyAccountInfo")
    Observable<BaseResponse<GetMyAccountInfoResponse>> getMyAccountInfo(@HeaderMap Map<String, Object> headers);

    /**
     * Unlike the neighbouring myAccount write calls, which return a bare String payload, this one
     * returns a structured ConfirmAccInfoResponse, so callers read fields from it rather than a
     * String.
     */
    @POST("myAccount/confirmAccountInfo")
    Observable<BaseResponse<ConfirmAccInfoResponse>> confirmAccountInfo(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Detail counterpart to the relation list fetched by getConnectList(Map). Which record comes
     * back depends only on the RequestBody the caller builds, since Retrofit writes that body out
     * as given.
     */
    @POST("myAccount/getMyAccountRelationDetail")
    Observable<BaseResponse<ConnectDetailResponse>> getMyAccountRelationDetail(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Overloads getConnectList with a different endpoint and payload type. For example,
     * getConnectList(license) with a String resolves to phoneCall/getFamilyNumber and yields
     * HomeMyFamilyListEntity. getConnectList(headers) with a Map resolves here and yields
     * ConnectNumListEntity.
     */
    @POST("myAccount/getMyAccountRelationList")
    Observable<BaseResponse<ConnectNumListEntity>> getConnectList(@HeaderMap Map<String, Object> headers);

    /**
     * One of four relation writes here (saveAccountRelationUrgent, saveAccountRelationRemark,
     * saveAccountRelation, removeAccountRelation), all returning BaseResponse<String>. Their
     * bodies arrive ready-built from the caller, so no field names are checked at this layer.
     */
    @POST("myAccount/saveAccountRelationUrgent")
    Observable<BaseResponse<String>> saveAccountRelationUrgent(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Same body-plus-header-map shape as the other relation writes. A mistake in the body's
     * contents surfaces only in the server's BaseResponse, never at compile time.
     */
    @POST("myAccount/saveAccountRelationRemark")
    Observable<BaseResponse<String>> saveAccountRelationRemark(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * With an Observable of the body type, a non-2xx status or a transport failure reaches
     * onError. A server refusal returned with a 2xx status arrives as an ordinary BaseResponse
     * item that the caller must inspect.
     */
    @POST("myAccount/saveAccountRelation")
    Observable<BaseResponse<String>> saveAccountRelation(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Removal uses the same shape as saving, so any id the server needs must be placed in the body
     * by the caller. The String payload is the only result returned.
     */
    @POST("myAccount/removeAccountRelation")
    Observable<BaseResponse<String>> removeAccountRelation(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    @POST("myAccount/saveMyAccountProfilePhoto")
    Observable<BaseResponse<String>> saveMyAccountProfilePhoto(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The payload is a bare String rather than an entity, so any structure inside it is left to
     * the caller to interpret.
     */
    @POST("myAccount/getAccountRelationQRCode")
    Observable<BaseResponse<String>> getAccountRelationQRCode(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Plain body write returning a String payload. As with the other myAccount writes, its headers
     * come entirely from the map the caller supplies.
     */
    @POST("myAccount/saveMyAccountRealInfo")
    Observable<BaseResponse<String>> saveMyAccountRealInfo(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Returns the same StewardInfoEntity as getStewardNumber, which posts no body and only a
     * license header. Both parse through that one class, so a change to its fields affects both
     * calls.
     */
    @POST("myAccount/getStewardInformation")
    Observable<BaseResponse<StewardInfoEntity>> getStewardInfo(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The device list and the device states come from two separate endpoints, this one and
     * getDeviceStateList. A screen showing both needs two Observables, whose replies may arrive in
     * either order.
     */
    @POST("security/deviceList")
    Observable<BaseResponse<DeviceListEntity>> deviceList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Parses into DevicesStateBean, a type separate from DeviceListEntity, so state and list data
     * must be matched up by the caller.
     */
    @POST("security/deviceState")
    Observable<BaseResponse<DevicesStateBean>> getDeviceStateList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Parses into FindDeviceEntity, like the two calls below, but sends a header map instead of
     * explicit signature and license headers. Any signature header here has to come from the map.
     */
    @POST("security/deviceDetail")
    Observable<BaseResponse<FindDeviceEntity>> deviceDetail(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Unlike the neighbouring security calls, this one and findDevice take the proxy
     * signature and license as separate headers rather than a header map. A null signature is
     * silently omitted, not rejected.
     */
    @POST("security/bindDevice")
    Observable<BaseResponse<FindDeviceEntity>> bindDevice(@Body RequestBody body,@Header("X-Ca-Proxy-Signature") String proxy,@Header("license") String license);

    /**
     * Returns the same FindDeviceEntity as bindDevice and deviceDetail, so all
     * three share one parsing shape.
     */
    @POST("security/findDevice")
    Observable<BaseResponse<FindDeviceEntity>> findDevice(@Body RequestBody body,@Header("X-Ca-Proxy-Signature") String proxy,@Header("license") String license);



    /**
     * 上传图片集合
     */
    @Multipart
    @POST("file/upLoadByImgList")
    Observable<BaseResponse<List<String>>> uploadFiles(@Header("license") String license,
                                                 @Part List<MultipartBody.Part> files);

//    获取我的设备详情
    @POST("myDevice/getMyDeviceDetail")
    Observable<BaseResponse<DeviceDetailEntity>> getMyDeviceDetail(@Body RequestBody body,@HeaderMap Map<String, Object> headers);

//    修改设备备注名
    @POST("myDevice/editDeviceRemarkName")
    Observable<BaseResponse<String>> editDeviceRemarkName(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//    获取我的设备列表
    @POST("myDevice/getMyDeviceList")
    Observable<BaseResponse<MyEquipmentListEntity>> getMyEquipmentList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//    获取设备所属住户家庭列表
    @POST("myDevice/deviceHomeList")
    Observable<BaseResponse<DeviceHomeListEntity>> deviceHomeList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //获取住户家庭成员列表
    @POST("myHome/getHomePerson")
    Observable<BaseResponse<FamilyMemberListResponse>> getHomePerson(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //获取住户家庭成员详情
    @POST("myHome/getPersonDetail")
    Observable<BaseResponse<FamilyMemberDetailResponse>> getPersonDetail(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //编辑设备房间
    @POST("myDevice/editDeviceRoom")
    Observable<BaseResponse<String>> editDeviceRoom(@Body RequestBody body, @HeaderMap Map<String, Object> headers);


//    获取我的住户家庭列表
    @POST("myHome/getMyHomeList")
    Observable<BaseResponse<HomeItemResponse>> getMyHomeList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);



//    创建家庭
    @POST("myHome/homeAdd")
    Observable<BaseResponse<String>> homeAdd(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //编辑家庭
    @POST("myHome/homeEdit")
    Observable<BaseResponse<String>> homeEdit(@Body RequestBody body, @Header("X-Ca-Proxy-Signature") String sec, @Header("license") String license);

    //编辑家庭情况
    @POST("myHome/homeSituationEdit")
    Observable<BaseResponse<String>> homeSituationEdit(@Body RequestBody body, @Header("X-Ca-Proxy-Signature") String sec, @Header("license") String license);

//    获取我的住户家庭详情
    @POST("myHome/getHomeDetail")
    Observable<BaseResponse<HomeDetailsResponse>> getHomeDetail(@Body RequestBody body, @HeaderMap Map<String, Object> headers);



    //    获取床位列表
    @POST("myHome/getMyRoomList")
    Observable<BaseResponse<RoomListResponse>> myRoomList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);



//     编辑床位
    @POST("myHome/editMyRoom")
    Observable<BaseResponse<String>> editMyRoom(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //    添加床位
    @POST("myHome/addMyRoom")
    Observable<BaseResponse<String>> addMyRoom(@Body RequestBody body, @HeaderMap Map<String, Object> headers);
    //    添加住户家庭成员
    @POST("myHome/homePersonAdd")
    Observable<BaseResponse<String>> homePersonAdd(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//     获取设备绑定人员列表
    @POST("myDevice/getPersonList")
    Observable<BaseResponse<BindingAccountListResponse>> getPersonList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//     获取床位详情
    @POST("myHome/roomDetail")
    Observable<BaseResponse<RoomDetailsResponse>> roomDetail(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//     绑定床位
    @POST("myHome/editRoomDevice")
    Observable<BaseResponse<String>> editRoomDevice(@Body RequestBody body, @HeaderMap Map<String, Object> headers);


    //文件service

//    单文件上传
    @Multipart
    @POST("file/singleUpload")
    Observable<BaseResponse<SingleUploadEntity>> uploadSingleFile(@Header("license") String license, @Query("fileExtName") String fileExtName, @Part MultipartBody.Part files);

    /**
     * Posts a body with only the license header: no header map and no proxy signature, unlike most
     * body-carrying calls here. The reply is parsed into TraceEntity.
     */
    @POST("zpzOauthOauthClientDetails/trace")
    Observable<BaseResponse<TraceEntity>> getTraceKeys(@Body RequestBody body, @Header("license") String license);

//    获取设备消息条数
    @POST("deviceMsg/getMsgCount")
    Observable<BaseResponse<MessageCountEntity>> getMsgCount(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //发送报警
    @POST("index/sos")
    Observable<BaseResponse<SosEntity>> getSos(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //报警消息列表
    @POST("deviceMsg/findMsgList")
    Observable<BaseResponse<WarnMsgListEntity>> getWarnMsgList(@Body RequestBody body,@HeaderMap Map<String, Object> headers);

//    获取报警消息详情
    @POST("deviceMsg/getMsgDetail")
    Observable<BaseResponse<DeviceMsgDetailEntity>> getMessageDetail(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//    修改报警消息状态
    @POST("deviceMsg/modifyMsgStatus")
    Observable<BaseResponse<String>> modifyMsgStatus(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //店铺列表
    @POST("shopInfo/shopList")
    Observable<BaseResponse<StoreFragmentBean>> getShopList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//    获取物品列表
    @POST("shopInfo/securityGoodsList")
    Observable<BaseResponse<GoodsListEntity>> goodsList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //更新购物车商品
    @POST("trolley/batchUpdateGoods")
    Observable<BaseResponse<String>> batchUpdateGoods(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //购物车查询商品数据
    @POST("trolleyQuery/getSettlementVo")
    Observable<BaseResponse<SettlementVo>> getSettlementVo(@HeaderMap Map<String, Object> headers);
    /**
     * 删除购物车选中商品
     */
    @POST("trolley/deleteSelectGoods")
    Observable<BaseResponse<String>> deleteSelectGoods(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Returns only a String payload, whereas createOrder returns a PayEntity. A settlement call
     * alone yields nothing typed for the payment step.
     */
    @POST("trolley/settlement")
    Observable<BaseResponse<String>> settlement(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The payload is a raw List of ShoppingBean rather than a wrapper entity, so callers index
     * into it directly and must handle it being empty.
     */
    @POST("trolleyQuery/allGoodList")
    Observable<BaseResponse<List<ShoppingBean>>> getShoppingCartData(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //地址列表
    @POST("address/list")
    Observable<BaseResponse<AddressListEntity>> getAddressList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

  /*支付接口
   * */

    @POST("pay/confirmPay")
    Observable<BaseResponse<PayEntity>> confirmPay(@Body RequestBody body, @HeaderMap Map<String, Object> headers);


    // 地址编辑
    @POST("address/edit")
    Observable<BaseResponse<String>> editAddress(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    // 地址添加
    @POST("address/add")
    Observable<BaseResponse<String>> addAddress(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    // 地址删除
    @POST("address/delete")
    Observable<BaseResponse<String>> deleteAddress(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    // 地址详情
    @POST("address/detail")
    Observable<BaseResponse<AddressDetailEntity>> getAddress(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //    意见反馈
    @POST("question/feedback")
    Observable<BaseResponse<String>> feedback(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //    设备意见反馈
    @POST("myDevice/deviceFeedback")
    Observable<BaseResponse<String>> deviceFeedback(@Body RequestBody body, @HeaderMap Map<String, Object> headers);


//    解除设备绑定
    @POST("myDevice/deviceCallOff")
    Observable<BaseResponse<String>> deviceCallOff(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //  为设备选择住户家庭
    @POST("myDevice/deviceChooseHome")
    Observable<BaseResponse<String>> editDeviceHome(@Body RequestBody body, @HeaderMap Map<String, Object> headers);
//    生成订单
    @POST("userOrder/createOrder")
    Observable<BaseResponse<PayEntity>> createOrder(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//    订单列表
    @POST("userOrder/list")
    Observable<BaseResponse<OrderListEntity>> getOrderList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //    取消订单
    @POST("userOrder/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    // 确认签收
    @POST("userOrder/confirmReceiptOrder")
    Observable<BaseResponse<String>> confirmReceiptOrder(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    // 订单详情
    @POST("userOrder/orderDetail")
    Observable<BaseResponse<OrderDetailEntity>> getOrderDetail(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //    住户家庭家庭情况列表
    @POST("myHome/getHomeSituationList")
    Observable<BaseResponse<HomeSituationListResponse>> getHomeSituationList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    // 查询管家电话
    @POST("phoneCall/getStewardNumber")
    Observable<BaseResponse<StewardInfoEntity>> getStewardNumber(@Header("license") String license);

    /**
    消息类目
     */
    @POST("message/category")
    Observable<BaseResponse<MessageHomeCategory>> getMessageCategory(@HeaderMap Map<String, Object> headers);

    /**
     * Parses into the same MessageHomeListEntity as getShopMessageList, so one reader of that type
     * serves both lists. The two calls differ only in path.
     */
    @POST("message/list")
    Observable<BaseResponse<MessageHomeListEntity>> getMessageList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Shares MessageHomeListEntity and the body-plus-header-map shape with getMessageList, so the
     * body fields the caller builds are likely parallel, but nothing here enforces that.
     */
    @POST("message/shopList")
    Observable<BaseResponse<MessageHomeListEntity>> getShopMessageList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //    提交评价
    @POST("orderEvaluate/saveOrderEvaluate")
    Observable<BaseResponse<String>> saveOrderEvaluate(@Body RequestBody body, @HeaderMap Map<String, Object> headers);
    //    根据订单ID获取评价详情
    @POST("orderEvaluate/getOrderEvaluateByOrderId")
    Observable<BaseResponse<OrderEvaluationEntity>> getOrderEvaluate(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The body decides which messages are cleared. clearAllMessages below is a separate path that
     * takes no body at all.
     */
    @POST("message/clearAllByType")
    Observable<BaseResponse<String>> clearMessage(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Has no body parameter, so Retrofit sends an empty POST body with only the header map. This
     * is a distinct endpoint, not a special value passed to clearAllByType.
     */
    @POST("message/clearAll")
    Observable<BaseResponse<String>> clearAllMessages(@HeaderMap Map<String, Object> headers);

//    根据设备Code查询房间信息
    @POST("myDevice/roomListByDeviceCode")
    Observable<BaseResponse<RoomListByDeviceCodeEntity>> roomListByDeviceCode(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

//    用户二次评价
    @POST("orderEvaluate/secondOrderEvaluate")
    Observable<BaseResponse<String>> secondOrderEvaluate(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    //    获取IM签名
    @POST("tim/getUserSig")
    Observable<BaseResponse<ImBean>> getImSdkId(@Body RequestBody body, @HeaderMap Map<String, Object> headers);
//    获取可选择的人员列表
    @POST("myHome/getCanChoosePersonList")
    Observable<BaseResponse<SelectFamilyMemberListResponse>> getCanChoosePersonList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);
}
