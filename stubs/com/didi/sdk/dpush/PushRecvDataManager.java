package com.didi.sdk.dpush;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push SDK's receive side. There is no push server here: whoever holds a
 * message on this machine (a test, a host) hands it to {@link #dispatch}, which gives it to each
 * registered listener of its type.
 */
public final class PushRecvDataManager {

    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();

    private final CopyOnWriteArrayList<AbsPushRcvDataListener> listeners = new CopyOnWriteArrayList<>();

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /** Hands one received push to the listeners of its type; returns how many got it. */
    public int dispatch(int msgType, byte[] data) {
        int count = 0;
        for (AbsPushRcvDataListener listener : listeners) {
            if (listener.accepts(msgType)) {
                listener.onReceived(msgType, data);
                count++;
            }
        }
        return count;
    }
}
