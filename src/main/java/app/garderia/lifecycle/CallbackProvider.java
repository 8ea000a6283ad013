package app.garderia.lifecycle;

/**
 * Exposes one LifecycleCallback through getCallbacks.
 */
public interface CallbackProvider {
    LifecycleCallback getCallbacks();
}
