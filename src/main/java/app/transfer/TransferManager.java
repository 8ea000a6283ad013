/*
 * Facade over a TransferEngine that the constructor fetches from ServiceRegistry. Each public
 * method reads the engine through getDelegate and returns at once if it is null; otherwise it
 * forwards the call with its arguments unchanged. Because the delegate field is public and not
 * final, the engine used is whatever the field holds at call time. getInstance returns the object
 * in the nested InstanceHolder. The STATE_* ints name engine states for callers.
 */
package app.transfer;

import app.service.ServiceRegistry;
import transferapi.Logger;

import java.util.Map;

/**
 * Transfer Engine 门面类 — 单例 + 委托模式
 *
 * 引擎实现通过 ServiceRegistry 加载；
 * 引擎不存在时所有方法直接返回，不抛异常。
 *
 * 使用示例:
 *   TransferManager.getInstance().start();
 *   TransferManager.getInstance().setLogger(logger);
 */
public class TransferManager {

    public static volatile TransferManager instance;

    // 委托引擎，可能为 null
    public TransferEngine delegate = null;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_FINISHED = 6;
    /**
     * STATE_STARTING equals STATE_PREPARING (1) and STATE_RESUMING equals STATE_ACTIVE (2), so a
     * state of 1 or 2 compares equal to both names.
     */
    public static final int STATE_STARTING = 1;
    public static final int STATE_RESUMING = 2;

    /**
     * The lookup runs once per constructed instance; if it yields null, every forwarding method
     * below becomes a no-op.
     */
    public TransferManager() {
        // 通过服务注册表加载引擎实现
        this.delegate = (TransferEngine) ServiceRegistry.lookup(TransferEngine.class).get();
    }

    public final TransferEngine getDelegate() {
        return this.delegate;
    }

    /** Holder — 延迟创建实例（线程安全） */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, normally on the first getInstance
         * call.
         */
        public static final TransferManager INSTANCE = new TransferManager();
    }

    /** 获取单例引用（无锁版本，线程安全） */
    public static TransferManager getInstance() {
        return TransferManager.InstanceHolder.INSTANCE;
    }

    /**
     * Same shape in every method below: fetch via getDelegate, return silently if null, else
     * forward.
     */
    public void start() {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.start();
    }

    public void stop() {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.stop();
    }

    public void setLogger(Logger logger) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.setLogger(logger);
    }

    public void setEventCallback(EventCallback callback) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.setEventCallback(callback);
    }

    public void removeEventCallback(EventCallback callback) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.removeEventCallback(callback);
    }

    public void sendEvent(int eventId, Map<String, String> data) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.sendEvent(eventId, data);
    }

    public void sendEventAsync(int eventId, Map<String, String> data) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.sendEventAsync(eventId, data);
    }

    public void addStateListener(StateListener listener) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.addStateListener(listener);
    }

    public void removeStateListener(StateListener listener) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.removeStateListener(listener);
    }

    public void onStateChanged(int newState) {
        TransferEngine d = getDelegate();
        if (d == null) return;
        d.onStateChanged(newState);
    }
}
