package garleno.interfaces;

/** Events of the call's signalling socket. */
public interface StateListener {
    void onWebSocketOpen();

    void onMessage(String message);

    void onError(int errorCode);

    void onClose();

    void onStatusChange(CallStatus status);

    void logAndToast(String msg);
}
