/*
 * Seeds StatTimer's public totalMs and operationCount, times one start/stop pair, and checks that
 * stop adds one operation and its measured time. It also checks that getAverageMs is the total
 * divided by the count with integer truncation, and that a summary line goes to the "TimeStat" log
 * tag.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatTimerTest {

    @Test
    public void stopKeepsRunningTruncatedAverageAndLogs() {
        StatTimer timer = new StatTimer("load");
        timer.totalMs = 9;
        timer.operationCount = 2;
        timer.start();
        long took = timer.stop();

        assertEquals(3, timer.operationCount);
        assertEquals(9 + took, timer.totalMs);
        assertEquals((9 + took) / 3, timer.getAverageMs());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TimeStat");
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("load: total operation: 3, process time: "));
    }
}
