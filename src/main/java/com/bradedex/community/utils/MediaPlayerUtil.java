/*
 * Plays a queue of raw resource sounds one after another through one shared static MediaPlayer.
 * init creates the player, queue and completion listener, and addresource and addresources add ids
 * and start playback if the player is idle. Each completion pops and plays the next id until the
 * queue is empty. release tears all of this down; after that, init must run again before
 * addresources, which does not call init itself.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.ArrayList;

public class MediaPlayerUtil {
    private static MediaPlayer player;
    private static MyOnCompletionListener myOnCompletionListener;
    private static ArrayList<Integer> resources;
    private static Context mContext;
    private static int lastMedia;

    /**
     * The context is replaced even when a player already exists, so later data sources resolve
     * against the latest context.
     */
    public static void init(Context context) {
        mContext = context;
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        resources = new ArrayList<>();
        myOnCompletionListener = new MyOnCompletionListener();
        player.setOnCompletionListener(myOnCompletionListener);
    }

    public static void release() {
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(null);
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
        myOnCompletionListener = null;
        resources.clear();
        resources = null;
    }

    public static void addresource(Context context, int musicId) {
        if (player == null) {
            MediaPlayerUtil.init(context);
        }
        // An id that is playing now is not queued again, and an id already waiting in the queue is
        // dropped as a duplicate.
        if (player.isPlaying() && lastMedia == musicId) {
            return;
        }
        if (resources.contains(musicId)) {
            return;
        }
        resources.add(musicId);
        readyPlayer();
    }

    public static void addresources(ArrayList<Integer> list) {
        resources.addAll(list);
        readyPlayer();
    }

    private static void readyPlayer() {
        if (!player.isPlaying()) {
            playAndSetData();
        } else {
            return;
        }
    }

    /**
     * Pops the head of the queue, builds an android.resource URI from the package name and the id,
     * and prepares synchronously before starting; lastMedia 0 marks that nothing is queued. On
     * failure it logs and recurses to the next id, so each failing id is dropped, and the
     * recursion ends when the queue is empty.
     */
    private static void playAndSetData() {
        try {
            if (resources.size() == 0) {
                lastMedia = 0;
                return;
            }
            lastMedia = resources.get(0);
            resources.remove(0);
            player.reset();
            player.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/" + lastMedia));
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            playAndSetData();
        }
    }

    /**
     * Advances the queue whenever the current sound finishes.
     */
    static class MyOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            playAndSetData();
        }
    }
}
