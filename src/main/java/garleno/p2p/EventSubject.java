package garleno.p2p;

/** A socket end that passes its incoming messages to registered observers. */
public interface EventSubject {
    void registerObserver(EventObserver o);

    void removeObserver(EventObserver o);

    void notifyObserver(String message);
}
