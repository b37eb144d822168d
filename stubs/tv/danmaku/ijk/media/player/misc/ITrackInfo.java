// Stand-in for ijkplayer's ITrackInfo (tv.danmaku.ijk.media.player.misc), which no registry serves.
// One audio/video/subtitle track; MEDIA_TRACK_TYPE_AUDIO is 2, the value the callers pass for
// audio.
package tv.danmaku.ijk.media.player.misc;

/**
 * ijkplayer's own interface also declares video, subtitle and other track type constants.
 */
public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_AUDIO = 2;

    int getTrackType();

    String getLanguage();

    String getInfoInline();
}
