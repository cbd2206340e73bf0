/*
 * Base class for screen tests that talk to a local BackendServer, started before each test and
 * stopped after, plus static helpers for subclasses. await is the core helper: it checks a
 * condition and idles the main looper until the condition holds. This lets callbacks posted from
 * other threads run on the test thread. call, awaitToast and awaitStarted are built on await. The
 * view helpers read text, list rows and the latest dialog.
 */
package com.edu.tt.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import stubs.backend.BackendServer;

/** Screens against the backend stand-in on 127.0.0.1:18080, fresh from its data file each test. */
abstract class BackendScreens {

    @Before
    public void startServer() throws Exception {
        // The data path comes from the stubs.data system property; if it is unset, the
        // concatenated path starts with "null".
        BackendServer.start(18080, System.getProperty("stubs.data") + "/backend.json");
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /** Registers and signs in a user on the server and stores its token as the app's sign-in. */
    static String signIn(String phone, String nickname) {
        // The password is derived from the phone, so phone 555 gets password pw555, and the same
        // phone always signs in with the same password.
        String token = BackendServer.signIn(phone, "pw" + phone, nickname);
        ScreensRun.signInAs(token);
        return token;
    }

    /** Idles the main looper until the condition holds (answers arrive from the io thread). */
    static void await(BooleanSupplier ok) {
        // The condition is checked before any idling, so one that already holds returns at once;
        // otherwise the test gets 15 seconds before an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep leaves time for io-thread work between idles instead of
                // spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static JSONObject call(Observable<JSONObject> request) {
        // An AtomicReference because onNext may run on another thread than the one polling it.
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        // Only onNext is handled; a request that never emits makes await time out after 15
        // seconds.
        request.subscribe(answer::set);
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** How many threads of this type are alive. */
    static long threads(Class<? extends Thread> type) {
        // Uses isInstance, so subclasses of the given thread type are counted too.
        return Thread.getAllStackTraces().keySet().stream().filter(type::isInstance).count();
    }

    static void awaitToast(String text) {
        // showedToast matches any toast shown so far, not only the latest.
        await(() -> ShadowToast.showedToast(text));
    }

    static Intent awaitStarted(Activity activity, Class<?> screen) {
        // Peeking leaves the intent queued; getNextStartedActivity then consumes it, so the next
        // call sees the following start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ScreensRun.text(root, id);
    }

    static View row(Activity activity, int listId, int position) {
        return ScreensRun.row(activity.findViewById(listId), position);
    }

    static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched, and only while it is showing.
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        // Matches the whole text of a TextView exactly, searching child views depth first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
