/*
 * Public, mutable holder for one attach result: a validity flag, the raw and attached positions,
 * segment and point indices, an offset along the shape, heading, accuracy, speed and several time
 * values. No field is checked or derived; callers fill and read them directly, and toString prints
 * them all for logging.
 */
package navigation;

import com.didi.map.outer.model.LatLng;

public class NavigationAttachResult {
    public boolean isValidAttach;
    /**
     * Each of these three references is null until a caller assigns it.
     */
    public LatLng location, attached, originPoint;

    public int segmentIndex, prePointIndex, originalPrePointIndex;
    public double shapeOffset;
    public long localTime, preProcessTime;
    public float direction, locationAccuracy, velocity;
    public long timeStamp;

    @Override
    public String toString() {
        return "NavigationAttachResult{" +
                "isValidAttach=" + isValidAttach +
                ", location=" + location +
                ", attached=" + attached +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + originalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
