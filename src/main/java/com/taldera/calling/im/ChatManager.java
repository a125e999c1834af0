package com.taldera.calling.im;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Peer messaging of cloud talk (an IM service). This build has no IM service to sign in to, so the
 * manager stays logged out: online queries and peer messages fail.
 */
public class ChatManager {
    private static final String TAG = "ChatManager";

    public interface PeerOnlineCallback {
        void onSuccess(ArrayList<String> onlineUsers);

        void onFailed();
    }

    public interface SendMsgCallback {
        void onSuccess();

        void onFailed();
    }

    private final Context context;
    private boolean logined;

    public ChatManager(Context context) {
        this.context = context;
    }

    public boolean isLogined() {
        return logined;
    }

    public void queryPeersOnlineStatus(Collection<String> peers, PeerOnlineCallback callback) {
        Log.i(TAG, "queryPeersOnlineStatus: not logged in");
        if (callback != null) callback.onFailed();
    }

    public void sendPeerMessage(String peerId, String message, SendMsgCallback callback) {
        Log.i(TAG, "sendPeerMessage to " + peerId + ": not logged in");
        if (callback != null) callback.onFailed();
    }
}
