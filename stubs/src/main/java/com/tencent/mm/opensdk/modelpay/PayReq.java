/*
 * Stand-in for the WeChat OpenSDK's PayReq, a WeChat Pay request. It holds the fields the app
 * fills from its server's prepay answer; the stand-in IWXAPI sends it nowhere.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
