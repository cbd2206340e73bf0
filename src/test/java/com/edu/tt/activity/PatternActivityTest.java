/*
 * Exercises PatternActivity on its own, with no backend. A fresh activity is built before each
 * test, clicks go through the real views, and the main looper's clock is moved by hand to drive
 * the countdown.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.edu.tt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest {
    /**
     * Rebuilt by open() before every test, so the countdown and tab state never carry over between
     * tests.
     */
    private PatternActivity a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(PatternActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startRunsThe36sCountdownThenResets() {
        // Starting shows the started tip and the full 36 s title, and makes the start button
        // unclickable while counting.
        a.findViewById(R.id.ll_star).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设备已启动", text(R.id.tv_tip));
        assertEquals("0:0:36", text(R.id.tv_title));
        assertFalse(a.findViewById(R.id.ll_star).isClickable());
        // After 11 s the title reads 36 - 11 = 25 s; another 26 s makes 37 s, past the end, so
        // tip, title and clickability are reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("0:0:25", text(R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertEquals("设备未启动", text(R.id.tv_tip));
        assertEquals("开启", text(R.id.tv_title));
        assertTrue(a.findViewById(R.id.ll_star).isClickable());
    }

    @Test
    public void eachTabIsTheOnlyOneHighlighted() {
        int[] tabs = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five};
        // After each tab click exactly that tab has a background and every other tab has none.
        for (int tab : tabs) {
            a.findViewById(tab).performClick();
            for (int other : tabs) {
                if (other == tab) {
                    assertNotNull(a.findViewById(other).getBackground());
                } else {
                    assertNull(a.findViewById(other).getBackground());
                }
            }
        }
        // The highlight is a plain ColorDrawable in #46ADA6.
        a.findViewById(R.id.ll_three).performClick();
        assertEquals(Color.parseColor("#46ADA6"), ((ColorDrawable) a.findViewById(R.id.ll_three).getBackground()).getColor());
    }
}
