/*
 * Singleton for the whole process that owns at most one MediaPlayer. playMusic always stops and
 * releases the current player first. It then prepares a new one in the background and lets the
 * prepared callback start it. Completion, errors and setup failures all release the player through
 * stopPlay.
 */
package com.ixravex.qiandian.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one music track at a time from a URL; starting a track stops the one before.
 */
public class VoicePlayer {

    private static final String TAG = "VoicePlayer";
    private static VoicePlayer instance;
    private MediaPlayer mediaPlayer;

    /**
     * synchronized, so two threads calling at once still get the same instance.
     */
    public static synchronized VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    /**
     * Playback starts once the track is prepared, and the player is released when the track ends
     * or fails. An empty url only stops the current track.
     */
    public void playMusic(String url) {
        stopPlay();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            // Only the player that is still current clears the field, so a callback from a
            // replaced player leaves the new one alone.
            if (mp == mediaPlayer) stopPlay();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "/" + extra + ": " + url);
            if (mp == mediaPlayer) stopPlay();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + url, e);
            stopPlay();
        }
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
