/*
 * Mutable progress holder; the constructor zeroes progress and remaining, as Java defaults would.
 */
package navigation;

public class NavigationProgress {
    public int index;
    public double remaining;
    public double progress;

    public NavigationProgress() {
        this.progress = 0;
        this.remaining = 0;
    }

}
