/*
 * Receives the blurred bitmap sent by BlurTask and passes it to the service's blurView via setB,
 * reporting every message as handled.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service.ServiceC;

public class BlurResultHandler implements Handler.Callback {

    public final ServiceC service;

    public BlurResultHandler(ServiceC service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is cast to Bitmap without checking what, so this handler expects only bitmap
        // messages.
        service.blurView.setB((Bitmap) msg.obj);
        return true;
    }
}
