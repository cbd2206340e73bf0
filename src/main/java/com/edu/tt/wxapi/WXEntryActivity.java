/*
 * Receives WeChat SDK callbacks: an intent the SDK cannot handle closes the screen, and so does
 * each request and each response. Only sign-in responses are passed on, in-process by local
 * broadcast, with their error code and auth code.
 */
package com.edu.tt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu.tt.constant.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers the app here. A sign-in answer goes to PhoneLoginActivity as the local broadcast
 * WX_OPTIONS_RESULT_ACTION with its error code (EXTRA_STATUS) and code (EXTRA_WX_CODE); every
 * answer closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // handleIntent returns false for an intent it does not recognise; there is nothing to show
        // then, so the screen closes.
        if (!iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new one rather than the one
        // that first started the activity.
        setIntent(intent);
        if (!iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Intent intent = new Intent(Constants.WX_OPTIONS_RESULT_ACTION);
            intent.putExtra(Constants.EXTRA_STATUS, baseResp.errCode);
            // The cast holds because the type check above limits this branch to send-auth
            // responses.
            intent.putExtra(Constants.EXTRA_WX_CODE, ((SendAuth.Resp) baseResp).code);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }
}
