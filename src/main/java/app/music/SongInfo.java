/*
 * Holds the path, title, artist and duration in seconds of one track; the constructor receives
 * more fields than it keeps.
 */
package app.music;

public class SongInfo {
    public String path;
    public String title;
    public String artist;
    public int duration; //(in seconds)

    public SongInfo(long id, String path, String title, String artist, String album, int duration, long album_id, long artist_id, long time_added) {
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }
}
