/*
 * Checks that a BoundedQueue of capacity 2 evicts its oldest item to the listener and drops nulls.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BoundedQueueTest {

    @Test
    public void fullQueueEvictsOldestToItsListener() {
        List<String> evicted = new ArrayList<>();
        BoundedQueue<String> queue = new BoundedQueue<>(2, evicted::add);
        queue.add("a");
        // Null is not stored: if it were, adding c would evict it and evicted would be [a, null],
        // not [a].
        queue.add(null);
        queue.add("b");
        queue.add("c");
        assertEquals(List.of("a"), evicted);
        assertEquals(List.of("b", "c"), queue.snapshot());
        assertEquals("c", queue.peekTail());
        // pollHead removes b, which leaves only c to drain.
        assertEquals("b", queue.pollHead());
        assertEquals(List.of("c"), queue.drainAll());
        assertNull(queue.peekHead());
    }
}
