package kn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import math.MathUtils;

public class DistanceUtilsTest {

    @Test
    public void pixelsBecomeDegreesRoundedToFourPlaces() {
        // 100 px at 1113.1949 m/px is 111319.49 m: one degree at the equator, half of it at 60°.
        assertEquals(1.0, DistanceUtils.toGroundDistance(100f, 1113.1949, 0), 0);
        assertEquals(2.0, DistanceUtils.toGroundDistance(100f, 1113.1949, 60), 0);
        assertEquals(5.0, MathUtils.hypot(-3, 4), 1e-12);
        assertEquals(0.0, MathUtils.hypot(0, 0), 0);
    }
}
