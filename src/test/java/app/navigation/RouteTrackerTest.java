/*
 * Covers RouteTracker's slot table and RouteGuide's toll text and equality. The tracker is built
 * from RouteData, whose TTL and route fields seed the default slot. Tests fill the slots map
 * directly, then update slots and advance through them.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RouteTrackerTest {

    @Test
    public void advancingUnsetsTheSlotsUpToTheCurrentAndResetsTheLaterOnes() {
        RouteData data = new RouteData();
        data.ttlSeconds = 0;
        data.ttlMinutes = 2;
        data.route = 9;
        RouteTracker tracker = new RouteTracker(data);
        // ttlSeconds 0 with ttlMinutes 2 gives a default start of 120, which is 2 times 60.
        assertEquals(120, tracker.getDefaultSlot().getStart());
        tracker.slots.put(1, new RouteTracker.Slot(1, 5, 6));
        tracker.slots.put(2, new RouteTracker.Slot(2, 5, 6));

        // Updating an id that is in the map succeeds and marks the tracker dirty with an update
        // time; the unknown id 3 returns false.
        assertTrue(tracker.updateSlotById(1, 11, 12));
        assertFalse(tracker.updateSlotById(3, 11, 12));
        assertTrue(tracker.isDirty());
        assertTrue(tracker.getLastUpdateTime() > 0);

        // advanceTo(1) clears the dirty flag and unsets slot 1 with start 0, so later updates to
        // it are refused. Slot 2 is reset to the defaults: start 120 from the TTL and end 9 from
        // data.route.
        tracker.advanceTo(1);
        assertFalse(tracker.isDirty());
        assertTrue(tracker.getSlot(1).isUnset());
        assertEquals(0, tracker.getSlot(1).getStart());
        assertFalse(tracker.updateSlotById(1, 1, 2));
        assertEquals(120, tracker.getSlot(2).getStart());
        assertEquals(9, tracker.getSlot(2).getEnd());
    }

    @Test
    public void theGuideModeSetsTheTollTextAndEqualityComparesItemsByKey() {
        RouteGuide guide = new RouteGuide();
        // Modes 1 and 2 set two different toll texts, and any other mode, such as 3, leaves it
        // empty.
        guide.setGuideMode(1);
        assertEquals("全路段收费", guide.tollText);
        guide.setGuideMode(2);
        assertEquals("部分路段收费", guide.tollText);
        guide.setGuideMode(3);
        assertEquals("", guide.tollText);

        RouteGuide other = new RouteGuide();
        other.setGuideMode(3);
        NavItem a = new NavItem();
        a.key = "a";
        NavItem b = new NavItem();
        b.key = "b";
        guide.navItems = new ArrayList<>(Arrays.asList(a));
        other.navItems = new ArrayList<>(Arrays.asList(a));
        // Equality looks at navItems keys and the name: the same key matches and a different key
        // does not. A null list on one side still matches, while a name set on only one side does
        // not.
        assertEquals(guide, other);
        other.navItems = new ArrayList<>(Arrays.asList(b));
        assertNotEquals(guide, other);
        other.navItems = null;
        assertEquals(guide, other);
        other.name = "x";
        assertNotEquals(guide, other);
    }
}
