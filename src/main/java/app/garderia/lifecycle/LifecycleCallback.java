package app.garderia.lifecycle;

/**
 * Receiver for lifecycle, memory-pressure and background/foreground events. Every hook takes no
 * arguments, so onTrimMemory gets no trim level.
 */
public interface LifecycleCallback {
    void onCreate();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void onTrimMemory();

    void onBackground();

    void onForeground();
}
