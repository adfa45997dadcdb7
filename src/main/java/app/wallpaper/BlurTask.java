/*
 * Renders the current system wallpaper into a bitmap, halves its size, blurs it with
 * RenderScript's intrinsic blur, and sends the result to the given handler as a message with what
 * 1.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service.ServiceC;

public class BlurTask implements Runnable {

    public final ServiceC service;
    public final Handler handler;

    public BlurTask(ServiceC service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void run() {
        Drawable wallpaper = WallpaperManager.getInstance(service).getDrawable();
        // With no wallpaper drawable, nothing is sent.
        if (wallpaper == null) return;
        Bitmap b = Bitmap.createBitmap(wallpaper.getIntrinsicWidth(), wallpaper.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        wallpaper.setBounds(0, 0, b.getWidth(), b.getHeight());
        wallpaper.draw(new Canvas(b));
        // A 1080x1920 wallpaper becomes 540x960, a quarter of the pixels to blur.
        b = Bitmap.createScaledBitmap(b, b.getWidth() / 2, b.getHeight() / 2, true);
        Message message = new Message();
        // blur a copy of the half-size wallpaper with RenderScript
        Bitmap blurred = Bitmap.createBitmap(b);
        RenderScript script = RenderScript.create(service);
        Allocation input = Allocation.createFromBitmap(script, blurred);
        // The output allocation shares the input's size and pixel format.
        Allocation output = Allocation.createTyped(script, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blur.setRadius(25);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(blurred);
        // The native RenderScript objects are released once the pixels have been copied back into
        // blurred.
        input.destroy();
        output.destroy();
        blur.destroy();
        script.destroy();
        message.obj = blurred;
        message.what = 1;
        handler.sendMessage(message);
    }
}
