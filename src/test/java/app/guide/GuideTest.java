/*
 * Robolectric tests checking that the launcher shows the first guide image in frame 1 and the
 * second in frame 2, and that it starts ServiceC. A guide fragment given no arguments must fall
 * back to the first image.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.cmlauncher3d.wallpapers.launch3d.R;
import com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service.ServiceC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    static int shownImage(View page) {
        // Gives the drawable resource the page's ImageView was built from, so tests compare
        // against R.drawable ids.
        ImageView im = page.findViewById(R.id.im);
        return shadowOf(im.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherShowsBothPagesAndStartsControlCenter() {
        // setup() runs create, start and resume, so the fragment transaction committed in onCreate
        // has run before the views are looked up.
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(R.drawable.guid_1, shownImage(activity.findViewById(1)));
        assertEquals(R.drawable.guid_2, shownImage(activity.findViewById(2)));
        assertEquals(ServiceC.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void fragmentWithoutArgumentsShowsFirstImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment at once, so no looper idling is needed before the
        // lookup.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, new GuideFragment()).commitNow();
        assertEquals(R.drawable.guid_1, shownImage(activity.findViewById(android.R.id.content)));
    }
}
