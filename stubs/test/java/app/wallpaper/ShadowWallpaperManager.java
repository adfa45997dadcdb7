// Stand-in for the device's wallpaper service (Robolectric's own shadow can't load on SDK 35).
package app.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

    /**
     * Unset, this gives a blank 64x64 bitmap, not the device's default wallpaper.
     */
    private Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Implementation
    protected Drawable getDrawable() {
        return new BitmapDrawable(bitmap);
    }
}
