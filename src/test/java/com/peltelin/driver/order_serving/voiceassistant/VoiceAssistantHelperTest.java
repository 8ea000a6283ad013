/*
 * Checks VoiceAssistantHelper's recognize tasks by advancing Robolectric's paused main looper and
 * collecting the process ids that reach onRecognizeTimeout. It then checks that
 * VoiceAssistantOmegaUtil.trackCardSwitch adds order_id to its logged event only when an id is
 * given. The timeouts list and the callback that fills it belong to each test instance.
 */
package com.peltelin.driver.order_serving.voiceassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testutil.OmegaLog;

/** Voice-assistant recognition tasks and the card-switch event. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantHelperTest {

    private final List<String> timeouts = new ArrayList<>();
    private final IAssistantRecognizeCallback callback = new IAssistantRecognizeCallback() {
        @Override
        public void onRecognizeTimeout(String processId) {
            timeouts.add(processId);
        }
    };

    private void submit(IAssistantRecognizeTask task, String processId) {
        // The 3000 here is the span the first test measures: nothing has arrived at 2999 ms, and
        // the timeout arrives at 3000 ms. The result list holds a null entry next to "accept".
        VoiceAssistantHelper.INSTANCE.submitTask(task, 1L, processId, 1, 3000, 7, Arrays.asList("accept", null));
    }

    @Test
    public void submittedTasksEndAfterTheirRecognizeTimeUnlessMutedOrReleased() {
        IAssistantRecognizeTask task = VoiceAssistantHelper.INSTANCE.createRecognizeTask(callback);
        submit(task, "p1");
        // A null task is accepted, and it adds nothing to the list when time passes.
        submit(null, "ignored");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(List.of(), timeouts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("p1"), timeouts);

        // p2 is submitted while callbacks are off, and p3 after releaseTask. Callbacks are
        // switched back on before the release, yet five seconds later the list still holds only
        // p1.
        VoiceAssistantHelper.INSTANCE.setTaskNeedCallback(task, false);
        submit(task, "p2");
        VoiceAssistantHelper.INSTANCE.setTaskNeedCallback(task, true);
        VoiceAssistantHelper.INSTANCE.releaseTask(task);
        submit(task, "p3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("p1"), timeouts);
        assertNotNull(VoiceAssistantHelper.INSTANCE.getVoiceDataSource());
    }

    @Test
    public void cardSwitchIsTrackedWithTheOrderIdWhenGiven() throws Exception {
        VoiceAssistantOmegaUtil.trackCardSwitch("O1");
        assertEquals("O1", OmegaLog.lastAttrs("hh_voice_assistant_card_sw").getString("order_id"));
        VoiceAssistantOmegaUtil.trackCardSwitch(null);
        assertFalse(OmegaLog.lastAttrs("hh_voice_assistant_card_sw").has("order_id"));
    }
}
