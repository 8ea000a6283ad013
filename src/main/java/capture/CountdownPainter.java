/*
 * Keeps the timer and visibility flags for an overlay on a capture screen. It also sets up an
 * anti-aliased, round-capped paint whose stroke width scales with the activity's display density.
 * startTimer records a wall-clock start only when the timer is not already running, and resetTimer
 * clears it. updateVisibility sets or clears a pending flag depending on the activity's capture
 * controller.
 */
package capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class CountdownPainter
{
    public static final float HALF = 0.5F;
    public final CaptureExtendActivity activity;
    public final Paint paint;
    public final float strokeWidth;
    public boolean visible;
    public long startTime;
    public boolean pending;
    public boolean running;
    public final float density;

    public CountdownPainter(CaptureExtendActivity captureExtendActivity)
    {
        this.paint = new Paint();
        this.activity = captureExtendActivity;
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // getContext returns the activity field, so the assignment above must come before this
        // line or the call would fail on a null activity.
        this.density = getContext().getResources().getDisplayMetrics().density;
        // Converts one density-independent unit to pixels and adds HALF, kept as a float: density
        // 2.0 gives a 2.5-pixel stroke, density 3.0 gives 3.5.
        this.strokeWidth = 1.0f * density + HALF;
        this.paint.setStrokeWidth(strokeWidth);
    }

    public void onDraw(Canvas canvas)
    {
    }

    public void onFinish()
    {
    }

    public void resetTimer()
    {
        if (this.running)
        {
            this.running = false;
            this.startTime = 0L;
        }
    }

    public final void drawProgress(Canvas canvas, long elapsed) {}

    public void updateVisibility(boolean show)
    {
        // A show request only marks pending, and only while the controller is not capturing. A
        // hide request, or a show during capture, clears both pending and visible.
        if (show && !this.activity.getCaptureController().isCapturing()) {
            this.pending = true;
        } else {
            this.pending = false;
            this.visible = false;
        }
    }

    public void startTimer(boolean start)
    {
        // A second start while running is ignored, so startTime keeps the first start; resetTimer
        // has to run before a new start takes effect.
        if ((start) && (!this.running))
        {
            this.running = true;
            this.startTime = System.currentTimeMillis();
        }
    }

    public final Context getContext()
    {
        return this.activity;
    }
}
