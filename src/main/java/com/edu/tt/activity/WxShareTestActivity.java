package com.edu.tt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;

import com.edu.tt.utility.UIHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares the day's sleep report as text to a WeChat chat, says whether WeChat took it, and
 * closes. It has no screen of its own.
 */
public class WxShareTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        String text = "我的睡眠日报（" + DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()) + "）";
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq is false when WeChat is missing or refuses the request.
        if (iwxapi.sendReq(req)) {
            UIHelper.showToast("已发送到微信");
        } else {
            UIHelper.showToast("分享失败，请确认已安装微信");
        }
        finish();
    }
}
