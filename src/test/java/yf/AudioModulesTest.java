/*
 * Checks BaseProcessModule through a Module subclass that records each performStart and
 * performStop call. start runs performStart only while the module is not started, and stop runs
 * performStop only while it is. A failed start leaves the module stopped, so the next start tries
 * again. Errors reach only the listener set at the time of reporting. The last test checks that
 * RecordErrorListenerSet.INSTANCE.invoke() returns the same set on each call.
 */
package yf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.core.audiorecorder.RecordErrorListenerSet;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** An audio process module's start, stop and errors, and the recorder's listener sets. */
@RunWith(RobolectricTestRunner.class)
public class AudioModulesTest {

    /** A module whose start succeeds from its given try on. */
    static class Module extends BaseProcessModule {
        final List<String> calls = new ArrayList<>();
        /**
         * How many starts still fail before one succeeds; the default 0 means the first start
         * succeeds.
         */
        int failingStarts;

        @Override
        public boolean performStart() {
            calls.add("start");
            // Post-decrement: with failingStarts at 1, the first call sees 1 and fails, and the
            // second sees 0 and succeeds.
            return failingStarts-- <= 0;
        }

        @Override
        public void performStop() {
            calls.add("stop");
        }
    }

    @Test
    public void aModuleStartsOnceStopsOnceAndReportsErrorsToItsListener() {
        Module module = new Module();
        // A stop before any start calls nothing.
        module.stop();
        module.start();
        module.start();
        assertTrue(module.isStarted());
        module.stop();
        module.stop();
        assertFalse(module.isStarted());
        assertEquals(List.of("start", "stop"), module.calls);

        List<Integer> errors = new ArrayList<>();
        // Reported before any listener is set, so error 1 reaches nobody.
        module.reportError(1);
        module.setErrorListener(errors::add);
        module.reportError(7);
        assertEquals(List.of(7), errors);
    }

    @Test
    public void aFailedStartIsTriedAgainOnTheNextStart() {
        Module module = new Module();
        module.failingStarts = 1;
        module.start();
        assertFalse(module.isStarted());
        module.start();
        assertTrue(module.isStarted());
        assertEquals(List.of("start", "start"), module.calls);
    }

    @Test
    public void aListenerSetKeepsItsListenersForEveryCaller() {
        Set<AudioRecordErrorListener> set = RecordErrorListenerSet.INSTANCE.invoke();
        List<Integer> heard = new ArrayList<>();
        AudioRecordErrorListener listener = heard::add;
        set.add(listener);
        assertSame(set, RecordErrorListenerSet.INSTANCE.invoke());
        for (AudioRecordErrorListener l : RecordErrorListenerSet.INSTANCE.invoke()) {
            l.onError(3);
        }
        // Removed again so the shared set does not keep this listener for other tests.
        set.remove(listener);
        assertEquals(List.of(3), heard);
    }
}
