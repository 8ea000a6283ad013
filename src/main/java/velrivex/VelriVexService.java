/*
 * Relays messages between two listener sets on one private HandlerThread: sendEvent and
 * onStateChanged reach the StateListener set, while sendBtData reaches the EventCallback set. Each
 * public method only posts a Runnable, and its Internal counterpart does the work on that thread
 * in post order, so the unlocked HashSets and running stay on one thread when reached that way.
 * Delivery happens only between start and stop; registration works at any time.
 */
package velrivex;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import app.transfer.EventCallback;
import transferapi.Logger;
import app.transfer.StateListener;
import transferapi.TransferService;

@spi.ServiceProvider(TransferService.class)
public class VelriVexService implements TransferService {
    // 所有操作都切换到内部线程执行
    public volatile Handler handler;
    public HandlerThread handlerThread;
    /**
     * Receive onStart, onStop, onStateChanged and sendEvent data; equal listeners are kept once.
     */
    public HashSet<StateListener> btListeners = new HashSet<>();
    /**
     * Receive only sendBtData data, with no start or stop notice.
     */
    public HashSet<EventCallback> locListeners = new HashSet<>();

    /**
     * Not volatile; written by startInternal and stopInternal and read on the handler thread.
     */
    public boolean running = false;

    public VelriVexService() {
        handlerThread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD");
        // Must start before getLooper, which returns null for a thread that is not alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onStateChanged(final int state) {
        // A null handler makes the call a silent no-op; each posting method has this guard.
        if (handler == null) {
            return;
        }
        // If the looper has quit, post returns false and the call is dropped unnoticed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStateChangedInternal(state);
            }
        });
    }

    @Override
    public void sendEvent(final int event, final Map<String, String> map) {
        if (handler == null) {
            return;
        }

        // The map is copied only at delivery, so caller edits made before this runs reach
        // listeners; a null map throws NullPointerException at delivery.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocDataInternal(event, map);
            }
        });
    }

    @Override
    public void setEventCallback(final EventCallback eventCallback) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addEventCallbackInternal(eventCallback);
            }
        });
    }

    public final void setLocDataInternal(int event, Map<String, String> map) {
        if (!running) {
            TransferLog.logWarn("[VelriVex] setLocDataInternal: service not running");
            return;
        }

        if (btListeners.isEmpty()) {
            TransferLog.logWarn("[VelriVex] setLocDataInternal: bt service is empty");
            return;
        }

        // Each listener gets its own copy, so its edits don't leak to the next. A public add or
        // remove from a callback is queued until after this loop; an Internal one would change the
        // set mid-loop, which the iterator may report with ConcurrentModificationException.
        Iterator<StateListener> it = btListeners.iterator();
        while(it.hasNext()) {
            StateListener stateListener = it.next();
            stateListener.onEvent(event, new HashMap<>(map));
        }
    }

    public final void onStateChangedInternal(int state) {
        if (!running) {
            TransferLog.logWarn("[VelriVex] onStateChangedInternal: service not running");
            return;
        }

        if (btListeners.isEmpty()) {
            TransferLog.logWarn("[VelriVex] onStateChangedInternal: bt service is empty");
            return;
        }

        Iterator<StateListener> it = btListeners.iterator();
        while(it.hasNext()) {
            StateListener stateListener = it.next();
            stateListener.onStateChanged(state);
        }
    }

    public final void addEventCallbackInternal(EventCallback eventCallback) {
        // A duplicate leaves the set unchanged and only logs; there is no running check, so
        // callbacks may register before start.
        if (!locListeners.add(eventCallback)) {
            TransferLog.logWarn("[VelriVex] loc service has been added");
        }
    }

    public final void removeEventCallbackInternal(EventCallback eventCallback) {
        locListeners.remove(eventCallback);
    }

    public final void addStateListenerInternal(StateListener stateListener) {
        if (!btListeners.add(stateListener)) {
            TransferLog.logWarn("[VelriVex] bt service has been added");
        }

        // Runs even for a duplicate, so re-adding a listener while running calls onStart again.
        if (running) {
            stateListener.onStart();
        }
    }
    
    public final void removeStateListenerInternal(StateListener stateListener) {
        btListeners.remove(stateListener);
    }

    public final void startInternal() {
        TransferLog.info("[VelriVex] startInternal --> isRunning:" + running);
        if (running) {
            return;
        }
        // A second start only logs and returns, so onStart fires once per stop-start cycle.
        running = true;
        Iterator<StateListener> iterator = btListeners.iterator();
        while (iterator.hasNext()) {
            StateListener next = iterator.next();
            next.onStart();
        }
    }

    public final void stopInternal() {
        TransferLog.info("[VelriVex] stopInternal --> isRunning:" + running);
        if (!running) {
            return;
        }
        // Listeners stay registered, so the next start calls onStart on them again.
        running = false;
        Iterator<StateListener> iterator = btListeners.iterator();
        while (iterator.hasNext()) {
            StateListener next = iterator.next();
            next.onStop();
        }
    }

    @Override
    public void setLogger(Logger logger) {
        // Null is ignored, so this cannot clear the static logger, which every instance shares.
        if (logger != null) {
            TransferLog.logger = logger;
        }
    }

    @Override
    public void removeEventCallback(final EventCallback callback) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeEventCallbackInternal(callback);
            }
        });
    }

    @Override
    public void addStateListener(final StateListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addStateListenerInternal(listener);
            }
        });
    }

    @Override
    public void removeStateListener(final StateListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeStateListenerInternal(listener);
            }
        });
    }

    @Override
    public void sendBtData(final int event, final Map<String, String> map) {
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                setBtDataInternal(event, map);
            }
        });
    }

    @Override
    public void start() {
        if (handler == null) {
            return;
        }
        // Posts run in order, so start followed by sendEvent from one thread takes effect before
        // the event is checked.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    @Override
    public void stop() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    /**
     * Same gates and per-callback copies as setLocDataInternal, applied to the EventCallback set.
     */
    public final void setBtDataInternal(int event, Map<String, String> map) {
        if (!running) {
            TransferLog.logWarn("[VelriVex] setBtDataInternal: service not running");
            return;
        }

        if (locListeners.isEmpty()) {
            TransferLog.logWarn("[VelriVex] setBtDataInternal: loc service is empty");
           return;
        }

        Iterator<EventCallback> it = locListeners.iterator();
        while(it.hasNext()) {
            EventCallback eventCallback = it.next();
            eventCallback.onEvent(event, new HashMap<>(map));
        }
    }
}
