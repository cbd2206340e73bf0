// Start command of the bedside panel under its host, Robolectric (standing in for Android), with
// the socket.io, weather and serial-device stand-ins running: starts FaltMainActivity as its
// launcher entry does and follows the screens it opens.
// mvn -B test -Dtest=PanelStart -Dsurefire.failIfNoSpecifiedTests=false
package stubs.start;

import com.edu.tt.flat.FaltMainActivity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import stubs.panel.SocketServer;
import stubs.panel.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanelStart {
    @Test
    public void start() throws Exception {
        // The panel opens the tenth serial device the finder lists: the run provides ten.
        Path devices = Files.createTempDirectory("serial");
        for (int i = 0; i < 10; i++) {
            new File(devices.toFile(), "ttyS" + i).createNewFile();
        }
        System.setProperty("serialport.dir", devices.toString());
        // A device's wifi lists what it has scanned (Robolectric's lists nothing until told).
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<>());
        SocketServer.start();
        WeatherServer.start(Paths.get(System.getProperty("stubs.data"), "weather.json"));
        try {
            Screens.follow(Robolectric.buildActivity(FaltMainActivity.class).setup().get(), Duration.ofSeconds(5));
        } finally {
            SocketServer.stop();
            WeatherServer.stop();
        }
    }
}
