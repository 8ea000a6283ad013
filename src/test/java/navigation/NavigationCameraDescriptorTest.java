/*
 * Checks the camera descriptor's rules. Equality ignores the label but needs a map point, eye type
 * 501 is valid, and type 20 is special but not valid; refreshPlaying returns true in both the
 * active and the idle state.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;

public class NavigationCameraDescriptorTest {

    /**
     * Builds a descriptor with only the eye type and map point set.
     */
    private static NavigationCameraDescriptor camera(int eyeType, LatLng point) {
        NavigationCameraDescriptor d = new NavigationCameraDescriptor();
        d.eyeType = eyeType;
        d.mapPoint = point;
        return d;
    }

    @Test
    public void equalityEyeTypesAndPlayingFollowTheirRules() {
        NavigationCameraDescriptor a = camera(501, new LatLng(1, 2));
        NavigationCameraDescriptor b = camera(501, new LatLng(1, 2));
        b.label = "other";
        assertEquals(a, b);
        // Two descriptors with null points are unequal even when their eye types match.
        assertNotEquals(camera(501, null), camera(501, null));
        assertTrue(a.isValidEyeType());
        assertFalse(camera(20, null).isValidEyeType());
        assertTrue(camera(20, null).isSpecialEyeType());

        a.state = NavigationCameraDescriptor.STATE_ACTIVE;
        assertTrue(a.refreshPlaying());
        a.state = NavigationCameraDescriptor.STATE_IDLE;
        assertTrue(a.refreshPlaying());
        // After these calls, the idle descriptor reports no transition.
        assertFalse(a.isInTransition());
    }
}
