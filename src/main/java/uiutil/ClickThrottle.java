/*
 * Drops repeat clicks on the same view id within an interval, using one static time and id shared
 * by all callers.
 */
package uiutil;

public class ClickThrottle {

    public static long lastClickTime;

    public static final long MIN_CLICK_INTERVAL = 1000;

    public static int lastViewId = -1;

    public static boolean isFastClick(int viewId) {
        return checkFastClick(viewId, MIN_CLICK_INTERVAL);
    }

    public static boolean isFastClick() {
        return checkFastClick(-1, MIN_CLICK_INTERVAL);
    }

    public static boolean checkFastClick(int viewId, long interval) {
        long time = System.currentTimeMillis();
        long timeDiff = time - lastClickTime;
        // A hit leaves the stored time unchanged, so the window runs from the last accepted click:
        // accepted at 1000 ms, taps at 1500 and 1900 are dropped.
        if (lastViewId == viewId && lastClickTime > 0 && timeDiff < interval) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
