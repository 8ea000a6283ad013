/*
 * Holds one map matching result: input points, matched points, an index array, and start and end
 * times. Setters assign the given array references directly, so later changes by the caller show
 * through, and nothing is checked.
 */
package mapmatch;

import com.didi.map.outer.model.LatLng;

public class MatchResult {
    public LatLng[] matchedPoints = null;
    public LatLng[] points = null;
    public long endTime = 0;
    public long startTime = 0;

    public void setPoints(LatLng[] pointsIn) {
        this.points = pointsIn;
    }

    public void setIndexes(int[] indexes) {
        this.indexes = indexes;
    }

    /**
     * Stays null, like both point arrays, until its setter is called; both times start at 0.
     */
    public int[] indexes = null;

    public LatLng[] getMatchedPoints() {
        return this.matchedPoints;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public long getEndTime() {
        return this.endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setMatchedPoints(LatLng[] pointsIn) {
        this.matchedPoints = pointsIn;
    }

    public int[] getIndexes() {
        return this.indexes;
    }

    public LatLng[] getPoints() {
        return this.points;
    }


}
