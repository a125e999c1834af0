package garleno.p2p;

/** Told whether connecting to the peer succeeded, and whether the connection is up for a call. */
public interface OnConnectListerner {
    void onRusultCallBack(boolean success);

    void onConnectToCall(boolean connected);
}
