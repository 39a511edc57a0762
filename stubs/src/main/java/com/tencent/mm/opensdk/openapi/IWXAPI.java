/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (payment through the WeChat app). The stand-in made by
 * WXAPIFactory reaches no WeChat app: registering and sending both answer false, and no payment
 * result ever comes back, so an order stays unpaid.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
