package com.edu.tt.flat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.edu.tt.utility.ShareUtils;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.panel.SocketServer;
import stubs.panel.WeatherServer;

/** What the panel tests share: the weather stand-in, serial device files, waiting, a panel online. */
class PanelRun {

    /** The weather stand-in, answering from weather.json in tmp (a copy of the run's data file). */
    static ExternalResource weather(TemporaryFolder tmp) {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                Path data = tmp.getRoot().toPath().resolve("weather.json");
                Files.copy(Paths.get(System.getProperty("stubs.data"), "weather.json"), data);
                WeatherServer.start(data);
            }

            @Override
            protected void after() {
                WeatherServer.stop();
            }
        };
    }

    /** FaltMainActivity started with its serial devices in serialDir and a wifi that has scanned. */
    static FaltMainActivity panel(File serialDir) {
        return started(serialDir).get();
    }

    static ActivityController<FaltMainActivity> started(File serialDir) {
        System.setProperty("serialport.dir", serialDir.getPath());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<>()); // Robolectric's lists nothing until told
        return Robolectric.buildActivity(FaltMainActivity.class).setup();
    }

    /** Ten serial device files in dir (FaltMainActivity opens the tenth); returns the tenth. */
    static File serialDevices(File dir) throws IOException {
        for (int i = 0; i < 10; i++) {
            new File(dir, "ttyS" + i).createNewFile();
        }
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

    /** A panel with the stored device code, once its socket (opened after 10 s) announced it. */
    static FaltMainActivity onlinePanel(String code, File serialDir) throws Exception {
        ShareUtils.putString(RuntimeEnvironment.getApplication(), "devicecode", code);
        serialDevices(serialDir);
        FaltMainActivity panel = panel(serialDir);
        idleFor(10_000);
        await(() -> SocketServer.logins.contains("{\"code\":\"" + code + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
