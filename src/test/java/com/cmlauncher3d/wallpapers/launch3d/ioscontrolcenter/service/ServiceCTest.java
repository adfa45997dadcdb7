/*
 * Tests the service's start-up paths. A stored wallpaper is shown at half size in an overlay
 * attached to a window. "enable" set to false makes the service stop itself with no overlay, and
 * "night" set to true adds a color filter. The static start helper, also used by the other test
 * classes, creates the service and then polls for the blur result.
 */
package com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceCTest {

    /** Creates the service as the host does and waits for the blur to arrive. */
    public static ServiceC start(Intent intent) throws InterruptedException {
        ServiceC service = Robolectric.buildService(ServiceC.class, intent).create().get();
        // Polls up to 1000 times, 10 ms apart (about ten seconds), since the blur comes from
        // another thread and reaches the view only when the main looper runs it. A null blurView,
        // as in a disabled service, ends the loop at once.
        for (int i = 0; i < 1000 && service.blurView != null && service.blurView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service;
    }

    private static void store(String key, boolean value) {
        // commit() writes synchronously, so the value is stored before the service reads it in
        // onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    @Test
    public void blurViewShowsHalfSizeWallpaperAsOverlay() throws Exception {
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication())
                .setBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        ServiceC service = start(null);
        Bitmap shown = ((BitmapDrawable) service.blurView.getDrawable()).getBitmap();
        // A 40x60 wallpaper gives a 20x30 image, each side halved.
        assertEquals("20x30", shown.getWidth() + "x" + shown.getHeight());
        assertTrue(service.blurView.isAttachedToWindow());
        assertNull(service.blurView.getColorFilter());
    }

    @Test
    public void disabledServiceStopsAndShowsNothing() throws Exception {
        store("enable", false);
        ServiceC service = start(null);
        assertNull(service.blurView);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void nightModeDarkensBlurView() throws Exception {
        store("night", true);
        assertNotNull(start(null).blurView.getColorFilter());
    }
}
