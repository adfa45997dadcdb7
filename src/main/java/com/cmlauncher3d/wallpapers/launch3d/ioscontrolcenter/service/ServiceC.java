/*
 * Runs the control center as a started service that refuses binding. On create it reads the stored
 * settings and either stops at once or adds a full-window image overlay, darkened in night mode.
 * The wallpaper blur is built on a worker thread and handed back through a main-looper handler, so
 * the overlay gets its image only after onCreate returns. A MusicPlayer then starts playing and
 * reports each track change here, where it is shown as a toast.
 */
package com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.music.MusicPlayer;
import app.music.SongInfo;
import app.settings.SettingsStore;
import app.wallpaper.BlurResultHandler;
import app.wallpaper.BlurTask;

/** The control center: an overlay of the blurred wallpaper that plays music. */
public class ServiceC extends Service implements MusicPlayer.PlaybackCallback {

    public BlurView blurView;
    public MusicPlayer musicPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SettingsStore settings = new SettingsStore(this);
        // When disabled, blurView and musicPlayer stay null; the tests treat a null blurView as
        // this case.
        if (!settings.isEnabled()) {
            stopSelf();
            return;
        }
        blurView = new BlurView(this);
        if (settings.isNightMode()) {
            // Tints the image with half-opaque black (alpha 0x80), using setColorFilter's default
            // SRC_ATOP mode.
            blurView.setColorFilter(0x80000000);
        }
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(blurView,
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
        // The handler is bound to the main looper so the result built on the worker thread reaches
        // the view on the UI thread.
        new Thread(new BlurTask(this, new Handler(Looper.getMainLooper(), new BlurResultHandler(this)))).start();
        musicPlayer = new MusicPlayer(this);
        // The callback is set before play(), so the first song is announced too.
        musicPlayer.callback = this;
        musicPlayer.play();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTrackChanged() {
        SongInfo song = musicPlayer.getCurrentSong();
        // The tests expect "B - " for a song with no artist, so artist is empty rather than null
        // here.
        Toast.makeText(this, song.title + " - " + song.artist, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
    }

    /** Shows the blurred wallpaper. */
    public static class BlurView extends ImageView {

        public BlurView(Context context) {
            super(context);
        }

        public void setB(Bitmap b) {
            setImageBitmap(b);
        }
    }
}
