/*
 * Builds FaltQRCodeActivity and checks that the AnimationDrawable set as the background of its iv
 * view is already running when setup returns.
 */
package com.edu.tt.flat;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;

import com.edu.tt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaltQRCodeActivityTest {

    @Test
    public void runsItsAnimation() {
        FaltQRCodeActivity qr = Robolectric.buildActivity(FaltQRCodeActivity.class).setup().get();
        assertTrue(((AnimationDrawable) qr.findViewById(R.id.iv).getBackground()).isRunning());
    }
}
