// Part of the start commands: the host here is Robolectric, standing in for Android. Prints each
// screen a start reaches (its activity and the texts it shows) and saves a PNG of it.
package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the chain of screens a start opens. follow lets the main looper run for the wait, then
 * show prints the visible texts that collectTexts gathers depth-first and writes a PNG of the
 * window's decor view; the intent the activity started, if any, is then built into the next
 * activity. The chain stops when nothing was started or after ten screens. PNGs go to a screens
 * folder under the stubs.out property (target if unset) and are named by the activity's simple
 * name, so a second screen of the same class overwrites the first.
 */
public class Screens {
    /** Shows the screen, then each screen it opens in turn, each after the given wait. */
    public static void follow(Activity activity, Duration wait) throws Exception {
        // The cap of ten keeps two activities that start each other from looping without end.
        for (int i = 0; activity != null && i < 10; i++) {
            // Idling advances the clock, so delayed messages due within the wait (a splash timer,
            // say) run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(wait);
            show(activity);
            // Only the first intent started is taken and followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // An unmeasured view has a width or height of 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("stubs.out", "target"), "screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden or gone views and all their children add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
