/*
 * Tests the app's helper classes under Robolectric with native graphics, so Bitmap pixels and PNG
 * encoding are real. Covered are image loading and Glide transformations, the Rx helper's
 * threading, date helpers, the decibel smoother, the config strategy and dialog show and dismiss
 * rules. Asynchronous results are awaited with waitMain, which alternately idles the main looper
 * and sleeps until a condition holds. The image tests share one 20×10 bitmap whose left half is
 * red and right half blue, so each transformation's effect shows in specific pixels.
 */
package com.edu.tt.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.edu.tt.config.ConfigStrategyFactory;
import com.edu.tt.glide.transformations.FastBlurTransformation;
import com.edu.tt.glide.transformations.NoTransformation;
import com.edu.tt.glide.transformations.ResizeRoundSquareTransformation;
import com.edu.tt.glide.transformations.ResizeTransformation;
import com.edu.tt.glide.transformations.TintTransformation;
import com.edu.tt.reactivex.RxExecutor;
import com.edu.tt.soundmeter.World;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/** The library calls the first commit offers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCallsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void waitMain(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 100 rounds of 50 ms, about 5 s; the caller's own assert then
        // reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Bitmap halves() {
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // Columns 0 to 9 are red and 10 to 19 blue, across all 10 rows.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 10; y++) b.setPixel(x, y, x < 10 ? Color.RED : Color.BLUE);
        return b;
    }

    @Test
    public void imageLoaderLoadsAFileAndShowsTheAvatarPlaceholder() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File png = new File(ctx.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            halves().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(host);
        // Gives the view a 40×20 size, because Glide waits for a target view's dimensions before
        // loading into it.
        view.layout(0, 0, 40, 20);
        ImageLoader.loadBitmap(view, png);
        waitMain(() -> view.getDrawable() != null);
        assertNotNull(view.getDrawable());

        ImageView avatar = new ImageView(host);
        avatar.layout(0, 0, 40, 40);
        // A null source must fall back to ic_avatar_default; sameAs compares pixels, so the loaded
        // drawable need not be the same Bitmap object.
        ImageLoader.loadRoundAvatar(avatar, null);
        waitMain(() -> avatar.getDrawable() != null);
        Bitmap placeholder = ((BitmapDrawable) host.getDrawable(com.edu.tt.R.drawable.ic_avatar_default)).getBitmap();
        assertTrue(((BitmapDrawable) avatar.getDrawable()).getBitmap().sameAs(placeholder));
    }

    private Bitmap run(Transformation<Bitmap> t, Bitmap src) {
        // Wraps the source in a BitmapResource backed by a zero-size LruBitmapPool, transforms it
        // at the source's own size and unwraps the result.
        Resource<Bitmap> in = BitmapResource.obtain(src, new LruBitmapPool(0));
        return t.transform(ctx, in, src.getWidth(), src.getHeight()).get();
    }

    @Test
    public void glideTransformationsTransformABitmap() {
        // The blurred bitmap is 10 wide, half the 20-wide source. Its pixel (5, 2) sits at the
        // former red-blue border, so it must contain both red and blue.
        Bitmap blurred = run(new FastBlurTransformation(4, 2), halves());
        assertEquals(10, blurred.getWidth());
        int edge = blurred.getPixel(5, 2);
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);

        // ResizeTransformation gives exactly 30×6, whatever the source's 2:1 ratio, and the right
        // edge stays blue.
        Bitmap resized = run(new ResizeTransformation(30, 6), halves());
        assertEquals(30, resized.getWidth());
        assertEquals(6, resized.getHeight());
        assertEquals(Color.BLUE, resized.getPixel(29, 3));

        // The square result is 16×16. Its corner pixel is fully transparent, rounded away, while
        // the centre is opaque.
        Bitmap square = run(new ResizeRoundSquareTransformation(16, 6), halves());
        assertEquals(16, square.getWidth());
        assertEquals(16, square.getHeight());
        assertEquals(0, Color.alpha(square.getPixel(0, 0)));
        assertEquals(255, Color.alpha(square.getPixel(8, 8)));

        // Tinting turns the red pixel at (1, 1) into exactly green.
        assertEquals(Color.GREEN, run(new TintTransformation(Color.GREEN), halves()).getPixel(1, 1));

        Bitmap src = halves();
        // NoTransformation hands back the very bitmap it was given.
        assertSame(src, run(NoTransformation.getInstance(), src));
    }

    private static String diskKey(Transformation<Bitmap> t) throws Exception {
        // Feeds the transformation's cache key into a SHA-256 digest and renders the digest bytes
        // as text, so two keys compare as strings.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        t.updateDiskCacheKey(digest);
        return Arrays.toString(digest.digest());
    }

    @Test
    public void resizeRoundSquareKeysOnSizeAndRadiusAndFitsEachImage() throws Exception {
        ResizeRoundSquareTransformation square = new ResizeRoundSquareTransformation(16, 6);
        // Equality depends on both constructor arguments: changing either one makes the
        // transformations unequal.
        assertNotEquals(square, new ResizeRoundSquareTransformation(8, 6));
        assertNotEquals(square, new ResizeRoundSquareTransformation(16, 2));
        assertEquals(square, new ResizeRoundSquareTransformation(16, 6));

        // With size 0 the square follows each image's shorter side: the 20×10 source gives width
        // 10 and a 4×4 source width 4. The disk key is the same before and after both runs, so the
        // images seen do not change it.
        ResizeRoundSquareTransformation fit = new ResizeRoundSquareTransformation(0, 0);
        String key = diskKey(fit);
        assertEquals(10, run(fit, halves()).getWidth());
        assertEquals(4, run(fit, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).getWidth());
        assertEquals(key, diskKey(fit));
    }

    @Test
    public void rxExecutorWorksOffMainAndDeliversOnMain() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> delivered = new AtomicReference<>();
        // The callable records its worker thread and the consumer records the delivery thread; the
        // first must differ from the main thread and the second must be it.
        RxExecutor.executeAsync(Observable.fromCallable(() -> { worker.set(Thread.currentThread()); return 1; }),
                v -> delivered.set(Thread.currentThread()));
        waitMain(() -> delivered.get() != null);
        assertNotEquals(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper().getThread(), delivered.get());

        AtomicReference<Throwable> error = new AtomicReference<>();
        RuntimeException boom = new RuntimeException("boom");
        // In the three-argument form, a failing Observable passes the very same Throwable instance
        // to the error consumer on the main thread.
        RxExecutor.executeAsync(Observable.<Integer>error(boom), v -> { }, error::set);
        waitMain(() -> error.get() != null);
        assertSame(boom, error.get());
    }

    @Test
    public void dataUtilsFormatsParsesAndNamesTheWeekDay() {
        // Parsing and then formatting with the same pattern gives back the original text.
        long t = DataUtils.getStringToDate("2021-03-04 05:06", "yyyy-MM-dd HH:mm");
        assertEquals("2021-03-04 05:06", DataUtils.getDateToString(t, "yyyy-MM-dd HH:mm"));
        long before = System.currentTimeMillis();
        // Unparseable text is expected to yield a time no earlier than just before the call, that
        // is, the current time.
        assertTrue(DataUtils.getStringToDate("not a date", "yyyy-MM-dd") >= before);
        String[] names = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // The expected weekday is taken in GMT+8; subtracting 1 from DAY_OF_WEEK maps Sunday (1)
        // to index 0 of names.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        assertEquals(names[cal.get(Calendar.DAY_OF_WEEK) - 1], DataUtils.conversionWeek());
    }

    @Test
    public void worldSmoothsTheDbCount() {
        float base = World.dbCount;
        // Each call starts from the previous result, never from base. A target 10 above base gives
        // base+2. A further target of base+2.01 gives base+2.1. A target of base-2.9 then gives
        // base+1.1, so the result never equals the target here.
        assertEquals(base + 2f, World.setDbCount(base + 10f), 1e-3);
        assertEquals(base + 2.1f, World.setDbCount(base + 2.01f), 1e-3);
        assertEquals(base + 1.1f, World.setDbCount(base - 2.9f), 1e-3);
    }

    @Test
    public void configStrategyLeavesTheConfigAlone() {
        Map<String, Object> configs = new HashMap<>();
        configs.put("k", 1);
        // initConfig must leave the given map as it was, still holding its one entry.
        ConfigStrategyFactory.create(ctx).initConfig(configs);
        assertEquals(1, configs.size());
    }

    @Test
    public void dialogUtilShowAndDismissRules() {
        // A null dialog is refused with false.
        assertFalse(DialogUtil.showDialog(null));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog d = new Dialog(host);
        assertTrue(DialogUtil.showDialog(d));
        // Showing a dialog that is already showing returns false.
        assertFalse(DialogUtil.showDialog(d));
        DialogUtil.dismissDialog(d);
        assertFalse(d.isShowing());

        Dialog onApp = new Dialog(ctx);
        // An attached-dialog window built on the application context, with no activity behind it,
        // is refused.
        onApp.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        assertFalse(DialogUtil.showDialog(onApp));

        Dialog attached = new Dialog(host);
        attached.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        assertTrue(DialogUtil.showDialog(attached));
        // After the host activity finishes, dismissDialog leaves the attached dialog showing, and
        // a new attached dialog on that activity is refused.
        host.finish();
        DialogUtil.dismissDialog(attached);
        assertTrue(attached.isShowing());
        Dialog late = new Dialog(host);
        late.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        assertFalse(DialogUtil.showDialog(late));
    }
}
