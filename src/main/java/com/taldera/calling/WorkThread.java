package com.taldera.calling;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

/**
 * Runs one cloud-talk call in a media room and reports its events to the screen's handler
 * (501 init failed, 502 in the room, 503 left, 504 other side in, ...). The media engine (Agora,
 * native code) is not in this build, so the thread reports 501 and the screen closes.
 */
public class WorkThread extends Thread {
    private static final String TAG = "cloud_talk";
    public static final int MSG_INIT_FAILED = 501;

    private final Context context;
    private final Handler handler;
    private int uid;
    private String token;
    private String roomId;
    private String channelProfile;
    private volatile boolean inRoom;
    private volatile boolean released;

    public WorkThread(Context context, Handler handler) {
        super("cloud_talk_work");
        this.context = context;
        this.handler = handler;
    }

    public void setData(int uid, String token, String roomId, String channelProfile) {
        this.uid = uid;
        this.token = token;
        this.roomId = roomId;
        this.channelProfile = channelProfile;
    }

    @Override
    public void run() {
        TkNetSocketOpt.ViperLogI(TAG, "join room " + roomId + " as " + uid + ": no media engine");
        if (!released) {
            handler.sendEmptyMessage(MSG_INIT_FAILED);
        }
    }

    private void send(String cmd) {
        if (!inRoom) {
            TkNetSocketOpt.ViperLogI(TAG, "not in room, dropped: " + cmd);
        }
    }

    public void sendEnter() {
        send("enter");
    }

    public void accept() {
        send("accept");
    }

    public void sendStop() {
        send("stop");
    }

    public void sendUnlock() {
        send("unlock");
    }

    public void sendMsg(String cmd) {
        send(cmd);
    }

    public void startVideo() {
        send("video");
    }

    public void setupRemoteVideo(Context context, FrameLayout container, int remoteUid) {
        TkNetSocketOpt.ViperLogI(TAG, "no remote video for " + remoteUid);
    }

    public void release() {
        released = true;
        inRoom = false;
        interrupt();
    }
}
