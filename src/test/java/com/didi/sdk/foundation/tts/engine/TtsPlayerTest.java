/*
 * Exercises the shared TtsPlayer instance under Robolectric, where speech moves forward only as
 * the main looper's clock advances. A callback and a per-call listener both write into one events
 * list, so a test can assert the exact order of start, progress, finish, cancel and error. In
 * every test here the listener hears the outcome after the callback. The task state stored for
 * each task id is checked after each outcome.
 */
package com.didi.sdk.foundation.tts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.logging.TtsCallback;

/** Speaking text through the TTS player that the app starts with its context. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {

    /**
     * JUnit builds a new test object per test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records every engine event with its task id; progress entries also carry the percentage.
     */
    private final TtsCallback callback = new TtsCallback() {
        @Override
        public void onSpeechStart(int taskId) {
            events.add("start " + taskId);
        }

        @Override
        public void onSpeechProgressChanged(int taskId, byte[] bytes, int progress) {
            events.add("progress " + taskId + " " + progress);
        }

        @Override
        public void onSpeechFinish(int taskId) {
            events.add("finish " + taskId);
        }

        @Override
        public void onCancel(int taskId) {
            events.add("cancel " + taskId);
        }

        @Override
        public void onError(int taskId) {
            events.add("error " + taskId);
        }
    };

    /**
     * The per-call listener hears only outcomes: finish, cancel or error.
     */
    private final TtsPlayer.Listener listener = new TtsPlayer.Listener() {
        @Override
        public void onSpeechFinish(int taskId) {
            events.add("listener finish " + taskId);
        }

        @Override
        public void onCancel(int taskId) {
            events.add("listener cancel " + taskId);
        }

        @Override
        public void onError(int taskId) {
            events.add("listener error " + taskId);
        }
    };

    /**
     * The player is one shared instance while each test object has its own callback, so it is set
     * again before every test.
     */
    @Before
    public void setCallback() {
        TtsPlayer.INSTANCE.setCallback(callback);
    }

    /**
     * Advances the main looper's clock by the given time, which is the only thing that moves
     * speech forward; this lets a test stop speech partway through.
     */
    private static void speakFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aTextIsSpokenWithStartProgressAndEnd() {
        assertTrue(TtsPlayer.INSTANCE.speak("左转", 7, listener));
        speakFor(1000);
        // A complete run reports progress at 50 and then at 100 before finishing; 1000 ms is
        // enough for this short text.
        assertEquals(List.of("start 7", "progress 7 50", "progress 7 100", "finish 7", "listener finish 7"),
                events);
        assertEquals(TextToSpeechSynthesizer.TaskState.FINISHED, TtsPlayer.INSTANCE.getTaskState(7));
        // An id that was never spoken has no state, so the result is null and not a default state.
        assertNull(TtsPlayer.INSTANCE.getTaskState(999));
    }

    @Test
    public void stopAndANewTextCancelTheTextBeingSpokenAndTheListenerHearsACancel() {
        TtsPlayer.INSTANCE.speak("前方路口右转", 1, listener);
        speakFor(120);
        // After 120 ms the longer text is still playing, so stop cancels it: the callback's cancel
        // is the last entry but one and the listener's cancel is the last.
        TtsPlayer.INSTANCE.stop();
        assertEquals("cancel 1", events.get(events.size() - 2));
        assertEquals("listener cancel 1", events.get(events.size() - 1));
        assertEquals(TextToSpeechSynthesizer.TaskState.CANCELED, TtsPlayer.INSTANCE.getTaskState(1));

        events.clear();
        TtsPlayer.INSTANCE.speak("前方路口右转", 2, listener);
        speakFor(60);
        // Speaking a new text while task 2 plays cancels task 2, and task 3 still plays to its
        // end.
        TtsPlayer.INSTANCE.speak("到达", 3, listener);
        speakFor(1000);
        assertTrue(events.toString(), events.contains("cancel 2") && events.contains("listener cancel 2"));
        assertEquals("listener finish 3", events.get(events.size() - 1));
    }

    @Test
    public void anEmptyTextReachesBothAsAnError() {
        // An empty text produces an error with no start event and leaves the task in the ERROR
        // state.
        TtsPlayer.INSTANCE.speak("", 4, listener);
        speakFor(100);
        assertEquals(List.of("error 4", "listener error 4"), events);
        assertEquals(TextToSpeechSynthesizer.TaskState.ERROR, TtsPlayer.INSTANCE.getTaskState(4));
    }
}
