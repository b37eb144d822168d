/*
 * Pauses a video player when the phone starts ringing or a call goes off hook, and resumes it when
 * the call state returns to idle, but only if this listener itself did the pausing.
 */
package com.jalterel.catdrive.view.listener;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.jalterel.catdrive.utils.ijkplayer.VideoPlayerIJK;

public class MobliePhoneStateListener extends PhoneStateListener {


    private VideoPlayerIJK videoPlayer;

    /**
     * Set only when this listener paused a playing video, so a video the user had already paused
     * stays paused after the call; it is cleared on every idle state.
     */
    private boolean pausedByCall = false;

    public MobliePhoneStateListener(VideoPlayerIJK videoPlayer){
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING://来电
            case TelephonyManager.CALL_STATE_OFFHOOK://通话中
                //需要消除广播，否则画面声音都会过来
                if(videoPlayer != null && videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    pausedByCall = true;
                }
                break;
            // Idle calls start only when a call paused the player.
            case TelephonyManager.CALL_STATE_IDLE://空闲状态

                if(videoPlayer != null && pausedByCall)
                    videoPlayer.start();
                pausedByCall = false;
                break;
        }

    }


}
