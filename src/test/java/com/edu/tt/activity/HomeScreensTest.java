/*
 * Checks that HomeActivity's drawer items, clock icon and time tip, and PhoneLoginActivity's
 * privacy link each start the expected screen. ScreensRun.openStarted builds that screen from the
 * started intent, and the test then checks one visible detail on it. A backend with one user is
 * set up before each test and stopped after. The home screen is built and the main looper idled
 * once per test.
 */
package com.edu.tt.activity;

import static com.edu.tt.activity.ScreensRun.openStarted;
import static com.edu.tt.activity.ScreensRun.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.espressif.android.v1.EspTouchActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** Home's drawer entries, clock icon and time tip, and the login's privacy link, open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        ScreensRun.backendWithUser("13800000011");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    private void drawer(int item) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        drawer(R.id.nav_course);
        CourseActivity course = openStarted(home, CourseActivity.class);
        // The course screen's content must equal the course_text string resource.
        assertEquals(course.getString(R.string.course_text), text(course.getWindow().getDecorView(), R.id.tv_content));

        drawer(R.id.nav_air);
        AirPurificationActivity air = openStarted(home, AirPurificationActivity.class);
        TabLayout tabs = air.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());

        drawer(R.id.nav_people);
        AddedPersonListActivity people = openStarted(home, AddedPersonListActivity.class);
        // The people list loads from the backend, so its empty view is awaited rather than
        // asserted.
        ScreensRun.await(() -> people.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        drawer(R.id.nav_network);
        EspTouchActivity esp = openStarted(home, EspTouchActivity.class);
        // Under the test's default network state, no WiFi is connected, so the not-connected text
        // is expected.
        assertEquals("未连接WiFi", text(esp.getWindow().getDecorView(), R.id.tv_ssid));
    }

    @Test
    public void clockIconAndTimeTipOpenTheirScreens() {
        home.findViewById(R.id.iv_clock).performClick();
        AlarmClockListActivity clocks = openStarted(home, AlarmClockListActivity.class);
        // No alarms are stored in a fresh test, so the alarm list opens on its empty view.
        assertEquals(View.VISIBLE, clocks.findViewById(R.id.ll_empty).getVisibility());

        home.findViewById(R.id.tv_sentence).performClick();
        TimeDescActivity desc = openStarted(home, TimeDescActivity.class);
        assertEquals(desc.getString(R.string.time_des_text), text(desc.getWindow().getDecorView(), R.id.tv_content));
        desc.findViewById(R.id.close).performClick();
        // The close button finishes the description screen.
        assertEquals(true, desc.isFinishing());
    }

    @Test
    public void privacyLinkOpensTheAgreement() {
        // Built without a tag extra; the privacy link must still open XieYiActivity with the
        // agreement text.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_privacy_policy).performClick();
        XieYiActivity xieyi = openStarted(login, XieYiActivity.class);
        assertEquals(xieyi.getString(R.string.xieyi_text), text(xieyi.getWindow().getDecorView(), R.id.tv_content));
    }
}
