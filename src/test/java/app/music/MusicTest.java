/*
 * Tests the control center's music player against a fake media library. Library is a content
 * provider under the "media" authority that returns every stored row for any query.
 * ShadowMediaPlayer is told which files can load and how long they run. Each test starts the
 * service, then moves the main looper clock on by one song's length to step through the playlist,
 * checking toasts, player state and index.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.cmlauncher3d.wallpapers.launch3d.ioscontrolcenter.service.ServiceCTest;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /** The device's media library (its base fills in the provider methods not called). */
    public static class Library extends SearchRecentSuggestionsProvider {
        /**
         * Each row needs one value per projected column, or MatrixCursor.addRow throws.
         */
        ArrayList<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            rows.forEach(cursor::addRow);
            return cursor;
        }
    }

    private final Library library = Robolectric.setupContentProvider(Library.class, "media");

    /** Adds a two-second song in the projection's order; only a playable one loads. */
    private void song(String title, String artist, boolean playable) {
        String path = "/" + title + ".mp3";
        // The 2000 is the length in milliseconds; the first test reads it back as a SongInfo
        // duration of 2.
        library.rows.add(new Object[] {0, artist, null, title, path, 1, 1, 2000, 0});
        if (playable) {
            // MediaInfo(2000, 0) means a 2000 ms track with no preparation delay, so one
            // idleFor(2000) plays it through.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    private static void playTrack() {
        // Advancing the paused main looper by 2000 ms fires the shadow player's completion, which
        // moves playback to the next song.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    @Test
    public void controlCenterPlaysLibraryInOrderAndWraps() throws Exception {
        song("A", "Ann", true);
        song("B", null, true);
        MusicPlayer music = ServiceCTest.start(null).musicPlayer;
        assertTrue(music.player.isPlaying());
        assertEquals("A - Ann", ShadowToast.getTextOfLatestToast());
        SongInfo b = music.playlist.get(1);
        assertEquals("/B.mp3 B  2", b.path + " " + b.title + " " + b.artist + " " + b.duration);
        // Keeps the first player's shadow, which must be released (END) once B takes over.
        var first = shadowOf(music.player);
        playTrack();
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals("B - ", ShadowToast.getTextOfLatestToast());
        playTrack();
        // After B, the index wraps from 1 back to 0 and A plays again.
        assertEquals("A - Ann", ShadowToast.getTextOfLatestToast());
        assertEquals(0, music.index);
    }

    @Test
    public void fileThatFailsToLoadIsSkippedButNotPastTheLast() throws Exception {
        song("A", "Ann", false);
        song("B", "Bob", true);
        song("C", "Cid", false);
        MusicPlayer music = ServiceCTest.start(null).musicPlayer;
        // A fails first, so "Load fail" comes before B's toast; when B ends, C fails and, being
        // last, leaves index 2 and a null player instead of wrapping to A.
        assertTrue(ShadowToast.showedToast("Load fail"));
        assertEquals("B - Bob", ShadowToast.getTextOfLatestToast());
        playTrack();
        assertEquals("Load fail", ShadowToast.getTextOfLatestToast());
        assertEquals(2, music.index);
        assertNull(music.player);
    }

    @Test
    public void emptyLibraryPlaysNothing() throws Exception {
        assertNull(ServiceCTest.start(null).musicPlayer.player);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
