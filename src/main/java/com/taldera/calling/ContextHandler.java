/*
 * Delivers main-thread messages to an owner held weakly, so a queued message does not keep the
 * owner alive and is dropped once it is collected.
 */
package com.taldera.calling;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Main-thread handler that passes messages to its owner while the owner is alive. */
public class ContextHandler extends Handler {

    public interface IContextHandler {
        void handleMessage(Message msg);
    }

    private final WeakReference<IContextHandler> owner;

    public ContextHandler(IContextHandler owner) {
        // Always bound to the main looper, whatever thread creates it.
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        IContextHandler target = owner.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
