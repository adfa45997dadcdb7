/*
 * Shows one guide page image: an integer read under the key "position" picks the first guide
 * drawable when it is 0 and the second for any other value.
 */
package app.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmlauncher3d.wallpapers.launch3d.R;

import b.h.a.d_2;

public class GuideFragment extends d_2 {

    public int position;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // With no bundle, position keeps its default of 0, so the first image is shown.
        if (this.h != null) {
            position = this.h.getInt("position");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guid, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        ImageView im = view.findViewById(R.id.im);
        im.setImageResource(position == 0 ? R.drawable.guid_1 : R.drawable.guid_2);
    }
}
