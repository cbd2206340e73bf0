/*
 * Tests WeChat sign-in. Each test starts BackendServer with a known user, clears the stored token
 * and opens PhoneLoginActivity. It then builds the SendAuth response intent the WeChat app would
 * deliver to WXEntryActivity. WXEntryActivity must finish during its own setup. Depending on the
 * answer, the login screen then signs in and opens HomeActivity, shows the server's message, or
 * shows a toast.
 */
package com.edu.tt.wxapi;

import static com.edu.tt.activity.ScreensRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.edu.tt.activity.HomeActivity;
import com.edu.tt.activity.PhoneLoginActivity;
import com.edu.tt.activity.ScreensRun;
import com.edu.tt.utility.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** WeChat sign-in: WeChat's answer reaches WXEntryActivity, which hands it to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private PhoneLoginActivity login;

    @Before
    public void open() throws Exception {
        // The stand-in's data binds the WeChat code wx-code-13800000001 to this user.
        ScreensRun.backendWithUser("13800000001");
        // With the token cleared, a non-empty token afterwards can only come from this sign-in.
        ShareUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** The intent the WeChat app sends back to WXEntryActivity, signed as the SDK checks it. */
    private void wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes errCode and code into extras, which the intent then carries alongside
        // the message extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The checksum extra is computed from the same content string, SDK version 1 and package
        // as the extras above it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The entry activity must finish during setup; the following idle runs the main-thread
        // work left pending for the login screen.
        assertTrue(entry.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAnswerWithACodeSignsIn() throws Exception {
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-13800000001");
        await(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful sign-in stores the user's phone and a non-empty token in ShareUtils.
        assertEquals("13800000001", ShareUtils.getString(login, "phone", ""));
        assertTrue(!ShareUtils.getString(login, "token", "").isEmpty());
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() throws Exception {
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-unknown");
        // For a code the server does not know, its reply message appears in tv_login_tip and the
        // login screen stays open.
        await(() -> "该微信未绑定账号".equals(ScreensRun.text(login.getWindow().getDecorView(), com.edu.tt.R.id.tv_login_tip)));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aCancelledOrDeniedAnswerShowsItsToast() {
        // Cancelled and denied answers carry no code. Each shows its own toast, read right after
        // the call because the next toast replaces it.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("您取消授权，授权失败", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("您拒绝授权，授权失败", ShadowToast.getTextOfLatestToast());
    }
}
