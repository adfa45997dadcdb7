/*
 * Loads music entries from the external media store once, at construction, and plays them in order
 * through a single MediaPlayer. play() builds a player for the entry at index and reports through
 * callback, which must be set before play() because it is called without a null check. When a
 * track ends, onCompletion calls playNext(), which advances index and wraps to 0, so playback
 * loops over the whole list. The playlist is never reloaded after construction.
 */
package app.music;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class MusicPlayer implements MediaPlayer.OnCompletionListener {

    public Context context;
    /**
     * Null is never stored here, because getPlayList always returns a list; an empty list makes
     * play() and playNext() do nothing.
     */
    public ArrayList<SongInfo> playlist;
    /**
     * Stays in the range 0 to size-1 while songs exist, because playNext() wraps it.
     */
    public int index = 0;
    public MediaPlayer player;

    public PlaybackCallback callback;

    public MusicPlayer(Context context) {
        this.context = context;
        playlist = getPlayList(context);
    }

    public final void play() {
        if (!hasSongs()) {
            return;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // Any previous player is released and dropped first, so only one player is ever active.
        player = MediaPlayer.create(context, Uri.fromFile(new File(playlist.get(index).path)));
        // MediaPlayer.create returns null when the file cannot be prepared; the failed entry is
        // skipped, but only while later entries remain, so a run of failures stops at the last
        // entry instead of wrapping and retrying forever.
        if (player == null) {
            Toast.makeText(context, "Load fail", Toast.LENGTH_SHORT).show();
            if (index < playlist.size()-1)
                playNext();
            return;
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setVolume(1.0f, 1.0f);
        player.setOnCompletionListener(this);
        if (player != null) {
            player.start();
            callback.onStart();
        } else {
            this.play();
        }
        callback.onTrackChanged();
    }

    /**
     * Returns null for an empty playlist, where index 0 is not below size 0.
     */
    public SongInfo getCurrentSong() {
        if (index < playlist.size())
            return playlist.get(index);
        return null;
    }

    public boolean hasSongs()
    {
        return playlist != null && playlist.size() > 0;
    }

    public void playNext(){
        if (hasSongs()) {
            index++;
            // With three songs, index 2 becomes 3 and wraps to 0.
            if (index >= playlist.size()) index = 0;
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playNext();
    }
    public ArrayList<SongInfo> getPlayList(Context context) {
        ArrayList<SongInfo> songs = new ArrayList<>();
        Cursor musiccursor;
        String selection = Media.IS_MUSIC + "=1";
        // Only rows flagged as music are returned, and with no sort order the list follows the
        // provider's default order.
        musiccursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{Media._ID, Media.ARTIST, Media.ALBUM, Media.TITLE, Media.DATA, Media.ALBUM_ID, Media.ARTIST_ID, Media.DURATION, Media.DATE_MODIFIED}, selection, null, null);
        // A null cursor yields an empty playlist.
        if (musiccursor != null) {
            while (musiccursor.moveToNext()) {
                // Durations arrive in milliseconds and are cut to whole seconds by integer
                // division, so 215999 ms becomes 215; a null title, artist or album becomes "".
                songs.add(new SongInfo(
                        musiccursor.getLong(musiccursor.getColumnIndexOrThrow(Media._ID)),
                        musiccursor.getString(musiccursor.getColumnIndexOrThrow(Media.DATA)),
                        orDefault(musiccursor.getString(musiccursor.getColumnIndexOrThrow(Media.TITLE)), ""),
                        orDefault(musiccursor.getString(musiccursor.getColumnIndexOrThrow(Media.ARTIST)), ""),
                        orDefault(musiccursor.getString(musiccursor.getColumnIndexOrThrow(Media.ALBUM)), ""),
                        musiccursor.getInt(musiccursor.getColumnIndexOrThrow(Media.DURATION)) / 1000,
                        musiccursor.getLong(musiccursor.getColumnIndexOrThrow(Media.ALBUM_ID)),
                        musiccursor.getLong(musiccursor.getColumnIndexOrThrow(Media.ARTIST_ID)),
                        musiccursor.getLong(musiccursor.getColumnIndexOrThrow(Media.DATE_MODIFIED))
                ));
            }
            musiccursor.close();
        }
        return songs;
    }

    private static String orDefault(String string, String value) {
        return string == null ? value : string;
    }

    /**
     * onStart fires after a player starts, and onTrackChanged fires after every play() call that
     * creates a player.
     */
    public interface PlaybackCallback {
        void onStart();

        void onTrackChanged();

        void onPause();
    }
}
