package com.torvator.user.httpjava.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its owner weakly and passes each message with the owner to
 * handlerMessage while the owner is still alive.
 */
public abstract class BaseHandler<T> extends Handler {
    private final WeakReference<T> mOwner;

    public BaseHandler(T owner) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T owner = mOwner.get();
        if (owner != null) {
            handlerMessage(msg, owner);
        }
    }

    public abstract void handlerMessage(Message msg, T owner);
}
