package com.edu.tt.flat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.edu.tt.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.panel.SocketServer;

/** What the panel tests share: serial device files, waiting, and a panel online at the socket stand-in. */
class PanelRun {

    /** The panel's start: its wifi has scanned (Robolectric's lists nothing until told) and its serial devices are in dir. */
    static FaltMainActivity panel(File serialDir) {
        System.setProperty("serialport.dir", serialDir.getPath());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<>());
        return Robolectric.buildActivity(FaltMainActivity.class).setup().get();
    }

    /** Ten serial device files in dir (FaltMainActivity opens the tenth); returns the tenth. */
    static File serialDevices(File dir) throws IOException {
        for (int i = 0; i < 10; i++) {
            new File(dir, "ttyS" + i).createNewFile();
        }
        System.setProperty("serialport.dir", dir.getPath());
        return new File(dir, "ttyS9");
    }

    /** Idles the main looper until done holds (work runs on other threads too), at most 20 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** FaltMainActivity with code typed into etNum, once its socket (opened after 10 s) announced it. */
    static FaltMainActivity onlinePanel(String code, File serialDir) throws Exception {
        serialDevices(serialDir);
        FaltMainActivity panel = panel(serialDir);
        ((EditText) panel.findViewById(R.id.et_num)).setText(code);
        idleFor(10_000);
        await(() -> SocketServer.logins.contains("{\"code\":\"" + code + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    static String nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
