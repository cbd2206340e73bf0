/*
 * Hosts fragments in a bare FragmentActivity under Robolectric and checks two behaviours.
 * MiddleFragment's RecyclerView must show three rows, with the expected name in the third. A
 * BaseFragment subclass must report its visibility correctly and run lazyInit only once. Each test
 * adds its fragment with commitNow and then idles the main looper, so work posted to the main
 * thread has run before the asserts.
 */
package com.edu.tt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.R;
import com.edu.tt.base.BaseFragment;
import com.edu.tt.databinding.FragmentLeftBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** MiddleFragment's list; VisibilityFragment and LazyInitFragment through a BaseFragment screen. */
@RunWith(RobolectricTestRunner.class)
public class MiddleFragmentTest {

    /** A BaseFragment screen that leaves init() to LazyInitFragment. */
    public static class Probe extends BaseFragment<FragmentLeftBinding> {
        /**
         * Counts lazyInit calls; the visibility test expects this to stay at 1 however often the
         * fragment becomes visible again.
         */
        int lazyInits;

        @Override
        protected int getBindLayout() {
            // Reuses fragment_left so the inflated layout matches the FragmentLeftBinding type
            // argument.
            return R.layout.fragment_left;
        }

        @Override
        protected void lazyInit() {
            lazyInits++;
        }
    }

    @Test
    public void middleFragmentListsTheAirRecords() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MiddleFragment f = new MiddleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = f.getView().findViewById(R.id.list);
        // getChildCount counts only the rows currently laid out, so 3 holds only if all three rows
        // fit on the default Robolectric screen.
        assertEquals(3, list.getChildCount());
        // Child index 2 is the third row; its name TextView must read exactly this text.
        assertEquals("完成杀菌2", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void reportsVisibilityAndRunsLazyInitOnce() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Probe f = new Probe();
        // The hint is set before the fragment is attached, so after adding it the fragment must
        // report itself not visible and lazyInit must not have run.
        f.setUserVisibleHint(false);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(f.isFragmentVisible());
        assertEquals(0, f.lazyInits);

        f.setUserVisibleHint(true);
        assertTrue(f.isFragmentVisible());
        assertEquals(1, f.lazyInits);

        // Toggling the hint off and on again changes the reported visibility each time but must
        // not run lazyInit a second time.
        f.setUserVisibleHint(false);
        assertFalse(f.isFragmentVisible());
        f.setUserVisibleHint(true);
        assertTrue(f.isFragmentVisible());
        assertEquals(1, f.lazyInits);

        // hide and show transactions flip the reported visibility as well, with the hint left
        // true.
        host.get().getSupportFragmentManager().beginTransaction().hide(f).commitNow();
        assertFalse(f.isFragmentVisible());
        host.get().getSupportFragmentManager().beginTransaction().show(f).commitNow();
        assertTrue(f.isFragmentVisible());

        // Pausing and stopping the host activity also makes the fragment report itself not
        // visible.
        host.pause().stop();
        assertFalse(f.isFragmentVisible());
    }
}
