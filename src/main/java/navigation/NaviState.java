/*
 * Process-wide navigation switches kept in static fields, and any code can change them; state
 * starts at 1, the same value as STATE_IDLE.
 */
package navigation;

public class NaviState {
    public static final int STATE_IDLE = 1;
    public static final int STATE_ROUTING = 2;
    public static final int STATE_NAVIGATING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_ARRIVED = 5;
    public static boolean enabled = true;
    public static int state = 1;
    public static final int MAX_RETRY = 22;
    public static boolean debugEnabled = false;
}
