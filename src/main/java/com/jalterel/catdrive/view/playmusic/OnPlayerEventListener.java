/*
 * Callback contract for playback events: start, pause, progress, track change, completion, errors
 * with type and code, network buffering progress, info events, and refreshed track details for
 * display.
 */
package com.jalterel.catdrive.view.playmusic;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.MusicBean;

public interface OnPlayerEventListener {
   void onPlayerStart();

   void onPlayerPause();

    void onPublish(int progress);

    void onChange(BeanFile bf);
    void onPlayCompeleted();
    void onPlayError(int errType, int errCode, int progress);
    /*当前网络缓冲进度
     * */
    void onBufferingUpdate(int progress);
    void onInfo(int errType, int errCode);
    void upDatePlayInfo(BeanFile bf, MusicBean musicBean);
}
