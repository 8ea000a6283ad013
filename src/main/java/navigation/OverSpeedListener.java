/*
 * Callback for over-speed events. A new SpeedEvent starts with type -1, which matches no TYPE
 * constant, with count 0 and ratio 0.
 */
package navigation;

public interface OverSpeedListener {
    void onOverSpeed(SpeedEvent e);

    class SpeedEvent {
        public static final int TYPE_NONE = 0;
        public static final int TYPE_MILD = 1;
        public static final int TYPE_SEVERE = 2;
        public int type = -1;
        public int count = 0;
        public float ratio = 0f;

    }
}
