/*
 * Drives HomeActivity under Robolectric against BackendServer. Each test first prepares accounts,
 * devices or friend requests on the server, then builds the screen and waits with await for the
 * parts that depend on backend replies. The tests cover the device list, a scanned code coming
 * back from CaptureActivity, opening the monitor, and pull-to-refresh. They also cover
 * camera-gated scanning, the clock thread and EventBus being released on destroy, the
 * friend-request banner, the drawer header and menu, and the two-press back exit.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.espressif.android.v1.EspTouchActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.BackendServer;

/** HomeActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendScreens {

    /**
     * setup() runs create, start and resume and returns the live instance, so data loaded from the
     * backend may not be on screen yet when this returns.
     */
    private static Activity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * The drawer's first header view holds the nickname, phone and head row that the tests read
     * and click.
     */
    private static View header(Activity a) {
        return ((NavigationView) a.findViewById(R.id.navigation_view)).getHeaderView(0);
    }

    @Test
    public void listsDevicesAddsAScannedOneAndRefreshes() {
        // The returned token binds devices to this same account, which is what makes them appear
        // in this user's list.
        String token = signIn("13900000010", "小张");
        BackendServer.bindDevice("SN20240001", token);
        // Camera and both storage permissions are granted up front so the scan click starts
        // CaptureActivity at once; the second test leaves the camera out to exercise the
        // permission reply instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = home();
        await(() -> rows(a, R.id.list) == 1);
        assertEquals("我的设备", text(row(a, R.id.list, 0), R.id.tv_isself));

        a.findViewById(R.id.iv_scanqr).performClick();
        Intent scan = awaitStarted(a, CaptureActivity.class);
        // The scanner's answer comes back under the extra "qr_scan_result"; after it the list must
        // grow from one row to two.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "SN20240002"));
        await(() -> rows(a, R.id.list) == 2);

        // Row 1 is the scanned device, and its click must pass deviceid "2" and the scanned code
        // as extras to the monitor.
        row(a, R.id.list, 1).findViewById(R.id.ll_line).performClick();
        Intent monitor = awaitStarted(a, RealTimeMonitorActivity.class);
        assertEquals("2", monitor.getStringExtra("deviceid"));
        assertEquals("SN20240002", monitor.getStringExtra("code"));

        // The third device is added on the server only, and autoRefresh must reload the list to
        // three rows.
        BackendServer.bindDevice("SN20240003", token);
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoRefresh();
        // Advancing the main looper by 2 s lets the refresh layout's delayed callbacks run before
        // the row count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(a, R.id.list) == 3);
    }

    @Test
    public void scanNeedsTheCameraToo_destroyReleasesEventBusAndClock() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only threads added by this test are counted, because clock threads left by earlier tests
        // may still be alive.
        long before = threads(HomeActivity.TimeThread.class);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity a = c.get();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        int ok = PackageManager.PERMISSION_GRANTED;
        // The third result, camera, is denied, so nothing may start; the same request with all
        // three granted must start CaptureActivity.
        a.onRequestPermissionsResult(HomeActivity.REQUEST_CAMERA_PERMISSION, asked, new int[]{ok, ok, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onRequestPermissionsResult(HomeActivity.REQUEST_CAMERA_PERMISSION, asked, new int[]{ok, ok, ok});
        awaitStarted(a, CaptureActivity.class);

        // Building one HomeActivity adds exactly one clock thread.
        assertEquals(before + 1, threads(HomeActivity.TimeThread.class));
        // Running the lifecycle down to destroy must unregister from EventBus and end the clock
        // thread; the thread count is awaited because the thread may stop after destroy returns.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(a));
        await(() -> threads(HomeActivity.TimeThread.class) == before);
    }

    @Test
    public void bannerHeaderTimeTipClockDrawerAndBackTwice() {
        signIn("13900000010", "小张");
        // A second account sends a friend request to the first user's phone, which gives the first
        // user's home screen a pending request for the banner.
        String other = BackendServer.signIn("13900000011", "pw", "小王");
        call(ApiClient.addFriend(other, "张三", "13900000010", "110101199001011234"));
        Activity a = home();
        await(() -> a.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        assertEquals("小王申请添加您为亲友", text(a, R.id.tv_name));
        await(() -> "小张".equals(text(header(a), R.id.tv_nick)));
        assertEquals("13900000010", text(header(a), R.id.tv_phone));

        // Opening the apply list from the banner must also hide the banner.
        a.findViewById(R.id.ll_apply).performClick();
        awaitStarted(a, PeopleApplyListActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.ll_apply).getVisibility());
        // The header's head row passes the loaded nickname and phone to UserInfoActivity as
        // extras.
        header(a).findViewById(R.id.ll_head).performClick();
        Intent info = awaitStarted(a, UserInfoActivity.class);
        assertEquals("小张", info.getStringExtra("name"));
        assertEquals("13900000010", info.getStringExtra("phone"));
        a.findViewById(R.id.tv_sentence).performClick();
        awaitStarted(a, TimeDescActivity.class);
        // The clock text must be two-digit hours, minutes and seconds.
        await(() -> text(a, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        // Each pair is a drawer item title and the activity it must start; items are found by
        // title, so the menu ids do not matter here.
        Object[][] drawer = {{"实时监测", RealTimeMonitorActivity.class}, {"睡眠报告", SleepReportActivity.class},
                {"网络配置", EspTouchActivity.class}, {"好友申请", PeopleApplyListActivity.class},
                {"添加人员", AddedPersonListActivity.class}, {"教程", CourseActivity.class},
                {"预警设置", SettingActivity.class}, {"空气净化", AirPurificationActivity.class}};
        NavigationView nav = a.findViewById(R.id.navigation_view);
        for (Object[] entry : drawer) {
            for (int i = 0; i < nav.getMenu().size(); i++) {
                MenuItem item = nav.getMenu().getItem(i);
                // performIdentifierAction fires the item as a tap would; a title with no matching
                // item starts nothing and the awaitStarted below fails.
                if (entry[0].equals(item.getTitle().toString())) nav.getMenu().performIdentifierAction(item.getItemId(), 0);
            }
            awaitStarted(a, (Class<?>) entry[1]);
        }

        // The first back press only shows a toast and keeps the screen; the second one finishes
        // it.
        a.onBackPressed();
        awaitToast("再按一次退出程序");
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noDevicesShowsTheEmptyViewAndNoMessageHidesTheBannerQuietly() throws Exception {
        // This account has no devices and no friend request.
        signIn("13900000012", "小赵");
        Activity a = home();
        await(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.list).getVisibility());
        await(() -> "小赵".equals(text(header(a), R.id.tv_nick)));
        // The pause and idle give the request-message reply time to arrive and run, so the banner
        // and toast checks see the settled state and not just the initial one.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.ll_apply).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
