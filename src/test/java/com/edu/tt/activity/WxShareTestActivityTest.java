/*
 * Opens the sleep report, clicks its share button and follows the WxShareTestActivity that the
 * report starts. share() checks that this screen has already finished itself by the time it is
 * returned. Without a WeChat package installed, the expected result is the failure toast. When a
 * package carrying the signature the SDK checks for is installed, the expected result is the
 * success toast plus a started activity whose extras hold the report title.
 */
package com.edu.tt.activity;

import static com.edu.tt.activity.ScreensRun.openStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.edu.tt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The report's share button hands the day's report to WeChat and says whether WeChat took it. */
@RunWith(RobolectricTestRunner.class)
public class WxShareTestActivityTest {

    private WxShareTestActivity share() {
        SleepReportActivity report = Robolectric.buildActivity(SleepReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.tv_share).performClick();
        WxShareTestActivity share = openStarted(report, WxShareTestActivity.class);
        // Finishing right after opening shows the share screen does its work during startup and
        // closes without user input.
        assertTrue(share.isFinishing());
        return share;
    }

    @Test
    public void withoutWeChatTheShareFails() {
        share();
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatTakesTheReport() throws Exception {
        // A WeChat app carrying the signature the SDK checks for.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The SDK's own constant is read by reflection, so the installed signature matches
        // whatever value the SDK compares against.
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installing through the shadow package manager makes the package visible to the SDK's
        // installed-app and signature check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        share();
        assertEquals("已发送到微信", ShadowToast.getTextOfLatestToast());
        // The hand-off is an activity start on the application, and its extras must carry the
        // report title text.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras().toString().contains("我的睡眠日报"));
    }
}
