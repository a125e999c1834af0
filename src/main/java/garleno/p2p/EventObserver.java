package garleno.p2p;

/** Receives each text message that arrives on a P2P socket. */
public interface EventObserver {
    void handleMessage(String message);
}
