/*
 * Keeps one process-wide business state and pushes each change to the registered listeners, on the
 * calling thread. The state is written before any listener runs, so a listener that reads getState
 * sees the new value.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the business state and tells its listeners of each change. */
public class BizManager {

    private static final BizManager INSTANCE = new BizManager();

    /**
     * Copy-on-write set: listeners can register or unregister while setState is iterating, and a
     * listener added twice is held once.
     */
    private final CopyOnWriteArraySet<BizStateListener> listeners = new CopyOnWriteArraySet<>();
    private volatile BizState state = BizState.IDLE;

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(BizStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(BizStateListener listener) {
        listeners.remove(listener);
    }

    public BizState getState() {
        return state;
    }

    public void setState(BizState state, String errMsg, String extra) {
        this.state = state;
        for (BizStateListener listener : listeners) {
            listener.onBizStateChanged(state, errMsg, extra);
        }
    }
}
