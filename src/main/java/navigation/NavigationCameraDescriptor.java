/*
 * Describes one navigation camera point with its eye type, speed, map position, weight, display
 * flags and a state code. Identity for equals and hashCode rests on just four fields: eyeType,
 * speed, mapPoint and weight. The helpers classify the state and eye type, and refreshPlaying
 * folds an ACTIVE state into a playing flag that never clears once set.
 */
package navigation;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

public class NavigationCameraDescriptor {
    /**
     * State codes for the state field; isInTransition counts PENDING, PLAYING and PAUSED as in
     * transition, and IDLE and ACTIVE as not.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PENDING = 4;

    /**
     * The three eye types form the contiguous range 500 to 502 that isValidEyeType checks.
     */
    public static final int EYE_TYPE_LOW = 500; // 低视高
    public static final int EYE_TYPE_MID = 501; // 中视高
    public static final int EYE_TYPE_HIGH = 502; // 高视高

    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;

    public static final int KIND_PRIMARY = 1;

    public int index;
    /**
     * Starts at -1, so an unassigned descriptor differs from one at distance 0.
     */
    public int distance = -1;
    public int eyeType; // 视角，点类型；
    public int speed;
    /**
     * The annotation does not enforce anything: the field is null until assigned, and equals and
     * hashCode both handle that case.
     */
    @NonNull
    public LatLng mapPoint;
    public int weight;
    public boolean anchorCenter;
    public String fileName = "";
    public int groupId;
    public int bubbleType;
    public int direction, curDirection;
    public boolean checked = false;
    public boolean playing = false;
    public boolean hidden = false;
    public boolean locked = false;


    /**
     * Link to another descriptor; it plays no part in equals, hashCode or toString.
     */
    public NavigationCameraDescriptor sibling;

    public String label = "";
    public String describe;
    public int state = STATE_IDLE;
    public int priority = LEVEL_ZERO;
    public String extraInfo = ""; // 扩展信息。

    /**
     * Identity is checked first, so a descriptor equals itself even with a null mapPoint;
     * otherwise a null mapPoint on either side gives false. Only eyeType, speed, mapPoint and
     * weight are compared, so descriptors that differ in index, state or label still match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigationCameraDescriptor)) return false;

        NavigationCameraDescriptor descriptor = (NavigationCameraDescriptor) o;
        if (descriptor == null) {
            return false;
        }

        if (this.mapPoint == null || descriptor.mapPoint == null) {
            return false;
        }

        return this.eyeType == descriptor.eyeType && this.speed == descriptor.speed
                && this.mapPoint.equals(descriptor.mapPoint)
                && this.weight == descriptor.weight;

    }

    /**
     * Combines the same four fields as equals with the factor 31 and maps a null mapPoint to 0, so
     * equal descriptors hash alike.
     */
    @Override
    public int hashCode() {
        int result = eyeType;
        result = 31 * result + speed;
        result = 31 * result + (mapPoint != null ? mapPoint.hashCode() : 0);
        result = 31 * result + weight;
        return result;
    }

    public boolean isInTransition() {
        return state == STATE_PENDING || state == STATE_PLAYING || state == STATE_PAUSED;
    }

    /**
     * Sticky: once playing is true it stays true; otherwise it turns true when state is ACTIVE.
     * For example, state ACTIVE and then IDLE gives true on the first call and still true on the
     * second.
     */
    public boolean refreshPlaying() {
        this.playing = (this.playing || this.state == STATE_ACTIVE);
        return this.playing;
    }

    //视高校验
    public boolean isValidEyeType() {
        // Inclusive range check: 501 passes, while 503 and 20 fail.
        return ((EYE_TYPE_LOW <= eyeType) && (eyeType <= EYE_TYPE_HIGH));
    }

    // 判断视高类型是否是特殊视高
    public boolean isSpecialEyeType() {
        // The range 19 to 23 lies outside 500 to 502, so no eyeType is both special and valid.
        return eyeType >= 19 && eyeType <= 23;
    }

    //是否是高视高
    public boolean isHighEyeType() {
        return EYE_TYPE_HIGH == eyeType;
    }

    @Override
    public String toString() {
        // Leaves out state, priority, the boolean flags, label, extraInfo and sibling.
        return "NavigationCameraDescriptor{" +
                "index=" + index +
                ", distance=" + distance +
                ", eyeType=" + eyeType +
                ", speed=" + speed +
                ", mapPoint=" + mapPoint +
                ", weight=" + weight +
                ", anchorCenter=" + anchorCenter +
                ", fileName='" + fileName + '\'' +
                ", groupId=" + groupId +
                ", bubbleType=" + bubbleType +
                ", direction=" + direction +
                ", curDirection=" + curDirection +
                ", describe='" + describe + '\'' +
                '}';
    }
}
