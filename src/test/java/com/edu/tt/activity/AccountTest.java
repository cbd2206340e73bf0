/*
 * Robolectric tests of register, phone login and splash auto-login against BackendServer, using
 * the waiting and reading helpers inherited from BackendScreens. Each test drives real activities
 * by typing into fields and clicking, then checks toasts, the screen that was started and what
 * ShareUtils stored.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.utility.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.BackendServer;

/** Register, phone login and auto-login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendScreens {

    /**
     * Application context for reading back the values the screens stored through ShareUtils.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerChecksGetsCodeAndReturnsToLoginWithPhoneAndPassword() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Five digits cannot be a mainland mobile number, so register refuses with the format
        // toast.
        type(a, R.id.phone_user, "12345");
        a.findViewById(R.id.tv_register).performClick();
        awaitToast("手机号码格式错误");

        // The server refuses a code for a bad number: no countdown.
        ShadowToast.reset();
        a.findViewById(R.id.request_code).performClick();
        awaitToast("手机号码格式错误");
        // Captured before a valid request, so the test can show that the label turns into a
        // seconds countdown only after one.
        String idle = text(a, R.id.request_code);
        type(a, R.id.phone_user, "13900000001");
        a.findViewById(R.id.request_code).performClick();
        // A countdown label reads as digits followed by s.
        await(() -> text(a, R.id.request_code).matches("\\d+s"));
        assertFalse(idle.matches("\\d+s"));

        type(a, R.id.phone_pwd, "abc123");
        type(a, R.id.phone_repeat_pwd, "abc124");
        a.findViewById(R.id.tv_register).performClick();
        awaitToast("两次密码不一致");

        type(a, R.id.phone_repeat_pwd, "abc123");
        a.findViewById(R.id.tv_register).performClick();
        awaitToast("验证码错误");

        // BackendServer.code returns the code issued for this number, so this time register gets
        // through.
        type(a, R.id.phone_yzm, BackendServer.code("13900000001"));
        a.findViewById(R.id.tv_register).performClick();
        awaitStarted(a, PhoneLoginActivity.class);
        assertTrue(a.isFinishing());
        assertEquals("13900000001", ShareUtils.getString(app, "phone", ""));
        // Both the number and the plain password are expected in the settings afterwards.
        assertEquals("abc123", ShareUtils.getString(app, "pwd", ""));
    }

    private Activity login(String pwd, boolean remember) {
        Activity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(a, R.id.phone_user, "13900000002");
        type(a, R.id.phone_pwd, pwd);
        ((CheckBox) a.findViewById(R.id.cb_xy)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_remember)).setChecked(remember);
        // cb_xy is always checked above, so only remember differs between calls before the click.
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    @Test
    public void loginOpensHomeAndSavesTheUserRememberingThePasswordOnlyWhenAsked() {
        // Sets up the account that the logins below use.
        BackendServer.signIn("13900000002", "secret", "小李");
        Activity a = login("secret", true);
        awaitStarted(a, HomeActivity.class);
        assertTrue(a.isFinishing());
        assertSignedIn("13900000002");
        assertEquals("13900000002", ShareUtils.getString(app, "phone", ""));
        // Any positive id counts; the test does not fix which id the server assigns.
        assertTrue(ShareUtils.getInt(app, "userid", -1) > 0);
        assertEquals("secret", ShareUtils.getString(app, "pwd", ""));

        awaitStarted(login("secret", false), HomeActivity.class);
        // Logging in again without remember must blank the stored password rather than keep the
        // earlier one.
        assertEquals("", ShareUtils.getString(app, "pwd", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageInTheTip() {
        BackendServer.signIn("13900000002", "secret", "小李");
        Activity a = login("wrong", true);
        await(() -> a.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        // The tip shows the server's text word for word, and the login screen stays open.
        assertEquals("密码错误", text(a, R.id.tv_login_tip));
        assertFalse(a.isFinishing());
    }

    @Test
    public void failedLoginRequestToasts() {
        // With no server running, the request fails, and the screen must report a network error
        // instead of waiting.
        BackendServer.stop();
        login("secret", true);
        awaitToast("网络异常,请稍后重试");
    }

    private Activity splash(String phone, String pwd, String cid) {
        // Seeds the four values splash reads before it decides where to go.
        ShareUtils.putBoolean(app, "isFirst", false);
        ShareUtils.putString(app, "phone", phone);
        ShareUtils.putString(app, "pwd", pwd);
        ShareUtils.putString(app, "cid", cid);
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by two seconds so that splash's delayed work runs
        // before the caller checks the started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    @Test
    public void autoLoginWithStoredPhonePasswordAndCidOpensHome() {
        BackendServer.signIn("13900000003", "pw3", "老王");
        awaitStarted(splash("13900000003", "pw3", "cid-1"), HomeActivity.class);
        assertSignedIn("13900000003");
    }

    /** The stored token is one the server signs in with. */
    private void assertSignedIn(String phone) {
        // Asks the server for the profile with whatever token login stored.
        JSONObject info = call(ApiClient.getMyInfo(ShareUtils.getString(app, "token", "")));
        assertEquals(phone, info.getJSONObject("data").getString("phone"));
    }

    @Test
    public void autoLoginMissingAValueOrRefusedOpensLogin() {
        BackendServer.signIn("13900000003", "pw3", "老王");
        // Each of the three missing or wrong values (empty cid, empty phone, bad password) must
        // land on the login screen.
        awaitStarted(splash("13900000003", "pw3", ""), PhoneLoginActivity.class);
        awaitStarted(splash("", "pw3", "cid-1"), PhoneLoginActivity.class);
        awaitStarted(splash("13900000003", "bad", "cid-1"), PhoneLoginActivity.class);
        // The refused attempts must not leave a token behind.
        assertEquals("", ShareUtils.getString(app, "token", ""));
    }
}
