/*
 * Counts down a fixed duration by re-posting a tick message to a Handler tied to the looper of the
 * thread that constructs the timer. Each tick calls onTick once per interval, onTickPartial for a
 * final stretch shorter than the interval, and onFinish at the end. start records the end time
 * from elapsedRealtime and posts the first tick; cancel removes pending ticks and sets a flag each
 * tick checks. start, cancel and every tick lock the timer, so the flags and end time are seen
 * consistently.
 */
package com.didi.sdk.tools.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class SdkCountDownTimer {

    /**
     * Total countdown duration in millis.
     */
    public final long millisInFuture;

    /**
     * Checked first on every tick, so a message already being handled after cancel does nothing.
     */
    public boolean cancelled = false;
    public boolean running = false;

    /**
     * The interval in millis that the user receives callbacks
     */
    public final long countDownInterval;

    public SdkCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Elapsed-realtime millis at which the countdown ends.
     */
    public long stopTimeInFuture;

    public abstract void onTick(long millisUntilFinished);

    public void onTickPartial(long millisUntilFinished) {

    }

    public void onCancel(boolean isRunning) {

    }

    public abstract void onFinish();

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        // Called before the flags are reset, so onCancel learns whether the countdown was still
        // active.
        onCancel(running);
        cancelled = true;
        running = false;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 返回Timer有没有运行
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Start the countdown.
     */
    public final synchronized SdkCountDownTimer start() {
        cancelled = false;
        // A zero or negative duration finishes synchronously inside start without posting any
        // message.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return this;
        }
        running = true;
        // elapsedRealtime ignores wall-clock changes and keeps counting during sleep, so remaining
        // time stays correct.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }


    public static final int MSG_TICK = 1;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (SdkCountDownTimer.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // partial tick, then delay until done
                    onTickPartial(millisLeft);
                    // Delaying by exactly millisLeft makes the next tick see millisLeft <= 0 and
                    // call onFinish.
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;
                    // Example: interval 1000 ms and an onTick taking 2300 ms give delay -1300,
                    // raised by the loop to -300 then 700, so the next tick falls on the next
                    // interval boundary.
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };

}
