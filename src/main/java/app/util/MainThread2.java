/*
 * Static helpers that run or schedule Runnables on the main thread through one shared Handler
 * bound to the main Looper; null runnables and negative delays are ignored.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread2 {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    /**
     * Runs inline when already on the main thread, so the task can run before tasks posted
     * earlier, unlike post.
     */
    public static void runOrPost(Runnable runnable) {
        if (runnable != null) {
            if (Looper.myLooper() == handler.getLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null && delayMillis >= 0) {
            MainThread2.handler.postDelayed(runnable, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        MainThread2.handler.removeCallbacks(runnable);
    }

    public static void removeMessages(int what) {
        MainThread2.handler.removeMessages(what);
    }

    /**
     * Tags the message with what, so removeMessages(what) can cancel it; tasks from postDelayed
     * can only be removed by reference.
     */
    public static void sendDelayed(int what, Runnable runnable, long delayMillis) {
        if (runnable != null && delayMillis >= 0) {
            Message message = Message.obtain(MainThread2.handler, runnable);
            message.what = what;
            MainThread2.handler.sendMessageDelayed(message, delayMillis);
        }
    }

    public static Looper getLooper() {
        return MainThread2.handler.getLooper();
    }
}
