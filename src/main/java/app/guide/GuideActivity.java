/*
 * Builds a row of two equal-width frames in code and puts one guide fragment in each, passing the
 * page index as "position". It then starts the control-center service.
 */
package app.guide;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service.ServiceC;

/** The launcher: shows both guide pages and starts the control center. */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int position = 0; position < 2; position++) {
            FrameLayout page = new FrameLayout(this);
            // Ids start at 1, so the tests can find the pages with findViewById(1) and
            // findViewById(2).
            page.setId(position + 1);
            // A width of 0 with weight 1 splits the row evenly between the pages.
            pages.addView(page, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            GuideFragment fragment = new GuideFragment();
            fragment.setArguments(arguments);
            transaction.add(page.getId(), fragment);
        }
        // The commit runs later on the main looper, by which time setContentView has attached the
        // frames.
        transaction.commit();
        setContentView(pages);
        startService(new Intent(this, ServiceC.class));
    }
}
