package com.edu.tt.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.utility.ShareUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/** What the screen tests share: the backend stand-in, waiting, opening started screens, rows. */
public class ScreensRun {

    /** Starts the backend stand-in and stores a signed-in user's token; returns the token. */
    public static String backendWithUser(String phone) throws Exception {
        BackendServer.start(18080, System.getProperty("stubs.data") + "/backend.json");
        String token = BackendServer.signIn(phone, "123456", "用户" + phone.substring(7));
        signInAs(token);
        return token;
    }

    public static void signInAs(String token) {
        ShareUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
    }

    /** Idles the main looper until done holds (requests run on other threads), at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen the activity started last, as that intent asks; fails if none or another. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openStarted(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + ", got " + intent,
                intent != null && intent.getComponent().getClassName().equals(expected.getName()));
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Row i of a list, laid out. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(i);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
