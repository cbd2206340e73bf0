// Start command of the phone app under its host, Robolectric (standing in for Android), with the
// backend and push stand-ins running: starts SplashActivity as the launcher does and follows the
// screens it opens. mvn -B test -Dtest=PhoneStart -Dsurefire.failIfNoSpecifiedTests=false
package stubs.start;

import com.edu.tt.MyApplication;
import com.edu.tt.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.backend.BackendServer;
import stubs.push.PushService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PhoneStart.Phone.class)
public class PhoneStart {
    /** The phone: its push service runs before the app starts. */
    public static class Phone extends MyApplication {
        @Override
        public void onCreate() {
            PushService.install(this);
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer.start(18080, System.getProperty("stubs.data") + "/backend.json");
        try {
            Screens.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), Duration.ofSeconds(5));
        } finally {
            BackendServer.stop();
        }
    }
}
