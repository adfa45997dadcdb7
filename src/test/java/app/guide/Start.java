/*
 * Runs the launcher under Robolectric and prints the resource name of the image on each guide
 * page. It then creates the service the launcher asked to start and prints the size of the blurred
 * wallpaper.
 */
package app.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service.ServiceC;
import com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service.ServiceCTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host would and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        for (int page = 1; page <= 2; page++) {
            int image = GuideTest.shownImage(activity.findViewById(page));
            System.out.println("guide page " + page + ": " + activity.getResources().getResourceEntryName(image));
        }
        // ServiceCTest.start builds the service from the recorded intent and waits for the blur,
        // so the drawable read next is normally set.
        ServiceC service = ServiceCTest.start(shadowOf(activity).getNextStartedService());
        Bitmap blur = ((BitmapDrawable) service.blurView.getDrawable()).getBitmap();
        System.out.println("control center blur: " + blur.getWidth() + "x" + blur.getHeight());
    }
}
