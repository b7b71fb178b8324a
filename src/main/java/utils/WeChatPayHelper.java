/*
 * Does all its work in the constructor. It registers the app id from the prepay reply with the
 * WeChat SDK, then builds a PayReq field by field from that reply and sends it. Afterwards the
 * object only keeps the api.
 */
package utils;

import android.content.Context;

import com.sysavex.tianshui.bean.WeChatPrepay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid WeChat order to the WeChat app; the result comes back to the WeChat pay entry.
 */
public class WeChatPayHelper {
    public IWXAPI api;

    public WeChatPayHelper(Context context, WeChatPrepay prepay) {
        api = WXAPIFactory.createWXAPI(context, prepay.getAppId());
        // Registered before sendReq, so the request goes out under the same app id the api was
        // created with.
        api.registerApp(prepay.getAppId());
        PayReq req = new PayReq();
        req.appId = prepay.getAppId();
        req.partnerId = prepay.getPartnerId();
        req.prepayId = prepay.getPrepayId();
        req.nonceStr = prepay.getNonceStr();
        req.timeStamp = prepay.getTimeStamp();
        req.packageValue = prepay.getPackageStr();
        req.sign = prepay.getSign();
        api.sendReq(req);
    }
}
