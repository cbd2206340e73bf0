/*
 * Sends server commands through the stubs SocketServer to a panel logged in under a device code
 * used only by that test. The commands are checked as follows. inbed must be spoken and must then
 * open the welcome screen. data must fill the board and sleep must clear it. anmo must broadcast
 * an intent whose receivers open the massage screen, and anmoclose must finish that screen.
 * PanelRun.onlinePanel supplies each panel, and await polls for effects that arrive off the main
 * thread.
 */
package com.edu.tt.flat;

import static com.edu.tt.flat.PanelRun.await;
import static com.edu.tt.flat.PanelRun.idleFor;
import static com.edu.tt.flat.PanelRun.nextStarted;
import static com.edu.tt.flat.PanelRun.onlinePanel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.tt.R;
import com.edu.tt.utils.SystemTTS;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

import stubs.panel.SocketServer;

/** The messages the socket server sends the panel, from the stand-in through FaltMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FaltServerMessagesTest {
    /**
     * Applied through the chain rather than directly, so the folder exists before weather.json is
     * copied into it.
     */
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public RuleChain weather = RuleChain.outerRule(tmp).around(PanelRun.weather(tmp));

    @BeforeClass
    public static void startServer() {
        SocketServer.start();
    }

    @AfterClass
    public static void stopServer() {
        SocketServer.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first broadcast recorded with that action, or null if none has been sent yet,
     * which await uses as its stop condition.
     */
    private static Intent sent(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void inbedSpeaksItsContentAndOpensWelcome() throws Exception {
        // SystemTTS keeps one engine per process; this test's app needs its own
        Field instance = SystemTTS.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field forces a new engine built for this test's application, which
        // becomes the last TextToSpeech instance the shadow records.
        instance.set(null, null);
        FaltMainActivity panel = onlinePanel("P201", tmp.newFolder());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow never initialises on its own, so onInit is invoked by hand.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready

        SocketServer.send("P201", "inbed", "该睡觉了");
        await(() -> shadowOf(tts).getSpokenTextList().contains("该睡觉了"));
        // The welcome screen opens only after 5 s of looper time has passed following the speech.
        idleFor(5000);
        assertEquals(FaltWelcomeActivity.class.getName(), nextStarted(panel));
    }

    @Test
    public void dataAndSleepUpdateTheBoard() throws Exception {
        onlinePanel("P202", tmp.newFolder());
        FaltDataKanBanActivity board = Robolectric.buildActivity(FaltDataKanBanActivity.class).setup().get();
        // Captured before any data arrives, so a later replacement of the image can be detected by
        // identity.
        Drawable qr = ((ImageView) board.findViewById(R.id.iv_code)).getDrawable();

        SocketServer.send("P202", "data", "{\"xl\":\"65\",\"hx\":\"16\",\"dahan\":\"2\",\"zaoyin\":\"30\",\"wendu\":\"24\","
                + "\"shidu\":\"40\",\"imgurl\":\"http://www.device.example/u.png\",\"nickname\":\"张三\"}");
        await(() -> text(board, R.id.txtstate).equals("在床"));
        assertEquals("65 16 2 30 24 40", text(board, R.id.tv_heartrate) + " " + text(board, R.id.tv_breathing) + " "
                + text(board, R.id.tv_dahan) + " " + text(board, R.id.tv_noise) + " " + text(board, R.id.tv_temp) + " "
                + text(board, R.id.tv_humidity));
        assertEquals("张三", text(board, R.id.tv_name));
        // A different drawable object shows the image was replaced after the data message.
        assertNotSame(qr, ((ImageView) board.findViewById(R.id.iv_code)).getDrawable());

        SocketServer.send("P202", "sleep", "");
        await(() -> text(board, R.id.txtstate).equals("离床"));
        // The empty sleep message resets all six readings to a dash.
        assertEquals("- - - - - -", text(board, R.id.tv_heartrate) + " " + text(board, R.id.tv_breathing) + " "
                + text(board, R.id.tv_dahan) + " " + text(board, R.id.tv_noise) + " " + text(board, R.id.tv_temp) + " "
                + text(board, R.id.tv_humidity));
    }

    @Test
    public void anmoOpensMassageScreenAndAnmocloseClosesIt() throws Exception {
        onlinePanel("P203", tmp.newFolder());
        FaltDataKanBanActivity board = Robolectric.buildActivity(FaltDataKanBanActivity.class).setup().get();
        SocketServer.send("P203", "anmo", "");
        // The panel answers anmo with an application broadcast of the same action, so its arrival
        // is polled for.
        await(() -> sent("anmo") != null);
        // Android hands a receiver the activity that registered it; Robolectric hands it the base
        // context, from which no screen starts without a new task: deliver it as Android does.
        Intent anmo = sent("anmo");
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(anmo)) {
            // The board is passed as context so the receiver can start an activity without a new
            // task.
            receiver.onReceive(board, anmo);
        }
        assertEquals(FaltPatternActivity.class.getName(), nextStarted(board));

        FaltPatternActivity massage = Robolectric.buildActivity(FaltPatternActivity.class).setup().get();
        SocketServer.send("P203", "anmoclose", "");
        // The close command comes through the panel, yet it must finish this separately built
        // massage screen.
        await(massage::isFinishing);
    }
}
