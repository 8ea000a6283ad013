/*
 * Declares map input callbacks for touch, multi-pointer, zoom, rotation, fling and wheel events,
 * plus canSlide and canScale queries; every callback returns a boolean except onReset.
 */
package gesture;

import android.graphics.PointF;

public interface MapGestureListener {
    
    boolean onDown(float x, float y);
    
    boolean onUp(float x, float y);
    
    boolean onMove(float x, float y);
    
    boolean onSingleTap(float x, float y);
    
    boolean onDoubleTap(float x, float y);
    
    boolean onLongPress(float x, float y);
    
    /**
     * Takes offsets rather than a position, unlike the down, move and tap callbacks.
     */
    boolean onScroll(float lastOffsetX, float lastOffsetY);
    
    void onReset();
    
    boolean onZoom(float delta);
    
    boolean onFling(float velocityX, float velocityY);
    
    boolean onPointerDown(float x, float y);
    
    boolean onPointerMove(float x, float y);
    
    boolean onPointerUp(float x, float y);
    
    boolean onRotate(PointF flagPoint, PointF currPoint, float rotate);
    
    /**
     * Receives scale and rotation as doubles, while onZoom and onRotate take floats.
     */
    boolean onScaleRotate(PointF pivot, PointF fromSpan, double scale, double rotation);
    
    boolean onDragEnd(float velocityX, float velocityY);
    
    boolean canSlide();
    
    boolean canScale();
    
    boolean onWheel(float angle);
}
