// Stand-in for ijkplayer's IjkLibLoader (tv.danmaku.ijk.media.player), which no registry serves.
// The parameter type of IjkMediaPlayer.loadLibrariesOnce; there are no native libraries here.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
