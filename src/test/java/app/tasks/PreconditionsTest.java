/*
 * Checks that requireNonNull returns the very object passed and throws NullPointerException for
 * null. Also checks that ApolloFlags.isEnabled is true for mmapWriteKey under the default toggles.
 */
package app.tasks;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PreconditionsTest {

    @Test
    public void requireNonNullPassesValuesAndRejectsNull() {
        Object value = new Object();
        assertSame(value, Preconditions.requireNonNull(value));
        try {
            Preconditions.requireNonNull(null);
            // This line is reached only if the null was accepted without an exception.
            throw new AssertionError("null accepted");
        } catch (NullPointerException expected) {
            assertTrue(true);
        }
    }

    @Test
    public void apolloFlagIsOnUnlessTheToggleSaysOtherwise() {
        assertTrue(ApolloFlags.isEnabled(ApolloFlags.mmapWriteKey));
    }
}
