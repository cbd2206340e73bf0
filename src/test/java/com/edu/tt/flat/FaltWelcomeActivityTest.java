/*
 * Builds FaltWelcomeActivity and checks through ShadowVideoView that it was given the bundled
 * main_comp raw video and told to start. Firing the completion listener by hand must then finish
 * the screen and start FaltDataKanBanActivity.
 */
package com.edu.tt.flat;

import static com.edu.tt.flat.PanelRun.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.edu.tt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class FaltWelcomeActivityTest {

    @Test
    public void playsWelcomeVideoAndThenOpensTheBoard() {
        FaltWelcomeActivity welcome = Robolectric.buildActivity(FaltWelcomeActivity.class).setup().get();
        // The VideoView is the content view itself, hence child 0 of android.R.id.content.
        VideoView video = (VideoView) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
        ShadowVideoView player = shadowOf(video);
        assertEquals("android.resource://com.edu.tt/" + R.raw.main_comp, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // The listener receives null as its MediaPlayer, so the screen must not use that argument.
        player.getOnCompletionListener().onCompletion(null);
        assertTrue(welcome.isFinishing());
        assertEquals(FaltDataKanBanActivity.class.getName(), nextStarted(welcome));
    }
}
