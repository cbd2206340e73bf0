/*
 * Covers first launch. SplashActivity opens GuideActivity after two seconds of main-looper time
 * unless it is destroyed first. The guide's four dots follow the ViewPager page, and its start and
 * skip buttons open PhoneLoginActivity with tag "1". The login's agreement dialog writes the
 * isFirst flag in ShareUtils on agree or decline. The main looper only moves when the test calls
 * idle or idleFor, so delayed posts run only at those points.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.edu.tt.R;
import com.edu.tt.utility.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * Compares by ConstantState rather than by Drawable object, since each getDrawable call
     * returns a new object.
     */
    private static boolean dotOn(Activity a, int id) {
        return a.findViewById(id).getBackground().getConstantState()
                .equals(a.getDrawable(R.drawable.point_on).getConstantState());
    }

    private static void assertOnlyDot(Activity a, int on) {
        int[] dots = {R.id.point1, R.id.point2, R.id.point3, R.id.point4};
        for (int dot : dots) {
            // Each dot must be on exactly when it is the given one, so a second lit dot also
            // fails.
            assertEquals(dot == on, dotOn(a, dot));
        }
    }

    @Test
    public void splashOpensGuide_pagesMoveTheDot_startOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.m_view_pager);
        assertOnlyDot(guide, R.id.point1);
        // Without smooth scrolling the page changes at once, so the dots can be checked right
        // away.
        pager.setCurrentItem(1, false);
        assertOnlyDot(guide, R.id.point2);
        pager.setCurrentItem(3, false);
        assertOnlyDot(guide, R.id.point4);
        // On the last page the skip button is hidden.
        assertEquals(View.GONE, guide.findViewById(R.id.btn_back).getVisibility());

        // The start button sits inside a page, so it is found through the pager.
        pager.findViewById(R.id.btn_start).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("tag"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void splashLeftBeforeTwoSecondsOpensNothing() {
        // Destroyed before any looper time passes, so the two-second post finds nothing to open
        // and isFirst keeps its default.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShareUtils.getBoolean(splash, "isFirst", true));
    }

    @Test
    public void skipOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_back).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("tag"));
    }

    private static PhoneLoginActivity loginWithTag() {
        Intent intent = new Intent().putExtra("tag", "1");
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        // Idling runs posted work so the agreement dialog is showing when the caller reads the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void agreementDialog_agreeStoresNotFirst_declineFinishes() {
        PhoneLoginActivity a = loginWithTag();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        // Read with default true, so false proves agreeing wrote false.
        assertFalse(ShareUtils.getBoolean(a, "isFirst", true));
        assertFalse(a.isFinishing());

        PhoneLoginActivity b = loginWithTag();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(b.isFinishing());
        // Read with default false after the agree step stored false, so true can only come from
        // declining writing true.
        assertTrue(ShareUtils.getBoolean(b, "isFirst", false));
    }
}
