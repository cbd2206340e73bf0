/*
 * Tests PhoneLoginActivity's local controls without a backend. Each test builds a fresh screen and
 * idles the main looper, and click() idles again after every click so posted work runs before the
 * assertions. The tests cover the password/code toggle, the show-password box, the order of login
 * checks, the 60 s code countdown and the privacy link.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.tt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginControlsTest {
    /**
     * A new screen for each test, so the toggle state and countdown never carry over.
     */
    private PhoneLoginActivity a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesBetweenPasswordAndCodeLogin() {
        // Each click swaps which input group is visible and relabels the toggle with the other
        // mode.
        click(R.id.tv_yam_login);
        assertEquals(View.GONE, a.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yzm).getVisibility());
        assertEquals("密码登录", text(R.id.tv_yam_login));
        click(R.id.tv_yam_login);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_yzm).getVisibility());
        assertEquals("验证码登录", text(R.id.tv_yam_login));
    }

    @Test
    public void showPasswordBox() {
        EditText pwd = a.findViewById(R.id.phone_pwd);
        ((CheckBox) a.findViewById(R.id.cb_laws)).setChecked(true);
        // Checking cb_laws makes the password a visible text field; unchecking restores hidden
        // password input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        ((CheckBox) a.findViewById(R.id.cb_laws)).setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }

    @Test
    public void loginNeedsAgreementPhoneAndPassword() {
        ((CheckBox) a.findViewById(R.id.cb_xy)).setChecked(false);
        // Checks run in order: agreement, then phone, then password; each step below fixes the
        // previous fault so the next message appears.
        click(R.id.tv_login);
        assertEquals("请详细阅读并勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.cb_xy)).setChecked(true);
        ((EditText) a.findViewById(R.id.phone_user)).setText("");
        click(R.id.tv_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.phone_user)).setText("13800138000");
        ((EditText) a.findViewById(R.id.phone_pwd)).setText("");
        click(R.id.tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() {
        ((EditText) a.findViewById(R.id.phone_user)).setText("");
        // An empty phone blocks the code request before any countdown starts.
        click(R.id.request_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.phone_user)).setText("13800138000");
        click(R.id.request_code);
        // CountDownTimer shows the whole seconds left, 60 or 59 at the first tick.
        assertTrue(text(R.id.request_code).matches("(60|59)s"));
        // After 10 s the 60 or 59 label has become 50 or 49.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String counting = text(R.id.request_code);
        assertTrue(counting.matches("(50|49)s"));
        // Tapping during the countdown must not restart it, so the label stays the same.
        click(R.id.request_code);
        assertEquals(counting, text(R.id.request_code));
        // Another 51 s makes 61 s in all, past 60, so the button returns to its initial label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("获取验证码", text(R.id.request_code));
    }

    @Test
    public void privacyLinkOpensAgreement() {
        // The privacy link starts XieYiActivity.
        click(R.id.tv_privacy_policy);
        assertEquals(XieYiActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
