/*
 * Checks that AirPurificationActivity's tabs and fragments stay in step. After setup and after
 * each tab selection, exactly one fragment in the support fragment manager must report
 * isFragmentVisible, and its class must match the tab. select idles the main looper so the
 * fragment switch has run before visibility is read. The right page's begin button and the middle
 * page's three-row list are exercised while those pages are shown.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.R;
import com.edu.tt.base.VisibilityFragment;
import com.edu.tt.fragment.LeftFragment;
import com.edu.tt.fragment.MiddleFragment;
import com.edu.tt.fragment.RightFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The three air-purification tabs each bring up their page, and only that page reports itself visible. */
@RunWith(RobolectricTestRunner.class)
public class AirPurificationActivityTest {
    /**
     * Set by the test before select or visiblePage run; both read it.
     */
    private AirPurificationActivity a;

    /** Selects tab i and returns the page now shown. */
    private Class<?> select(int i) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(i).select();
        // The tab selection only posts the fragment change; idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        return visiblePage();
    }

    /** The one loaded page that reports itself visible; fails when more or none do. */
    private Class<?> visiblePage() {
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Casts every fragment to VisibilityFragment, so any fragment of another type fails
            // the test with a ClassCastException.
            if (((VisibilityFragment) f).isFragmentVisible()) visible.add(f.getClass());
        }
        assertEquals(1, visible.size());
        return visible.get(0);
    }

    @Test
    public void eachTabShowsItsPage() {
        a = Robolectric.buildActivity(AirPurificationActivity.class).setup().get();
        assertEquals(LeftFragment.class, visiblePage());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("空气质量", tabs.getTabAt(0).getText());
        assertEquals("净化记录", tabs.getTabAt(1).getText());
        assertEquals("净化模式", tabs.getTabAt(2).getText());

        assertEquals(RightFragment.class, select(2));
        // findViewById on the activity reaches views of the page now shown, here the right page's
        // begin button.
        a.findViewById(R.id.tv_begin).performClick();
        assertEquals("净化完成！", ShadowToast.getTextOfLatestToast());
        assertEquals(MiddleFragment.class, select(1));
        // The middle page's list must hold three records once that page is shown.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(LeftFragment.class, select(0));
    }
}
