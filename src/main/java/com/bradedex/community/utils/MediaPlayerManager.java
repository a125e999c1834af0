/*
 * Keeps one static MediaPlayer: playSound releases any previous player before preparing and
 * starting a new one, pause acts only while playing, and release can be called repeatedly.
 */
package com.bradedex.community.utils;

import android.media.MediaPlayer;

/**
 * 单个播放器播放语音：再次播放会先停止上一段
 */
public class MediaPlayerManager {

    private static MediaPlayer mediaPlayer;

    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                return false;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // On failure the player is released and the field is null again; no error reaches the
            // caller.
            release();
        }
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
