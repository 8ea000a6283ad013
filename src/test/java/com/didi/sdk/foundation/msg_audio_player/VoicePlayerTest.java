/*
 * Tests VoicePlayer, VoiceCache and SpiDepsApi with Robolectric's ShadowMediaPlayer, which reports
 * every source as 600 ms long. dataListener plays each voice it receives through SpiDepsApi, and
 * it, voiceListener and failures all append strings to events, which the tests compare. Voices are
 * fetched by URL from the BackEndHost back end, the id query choosing the answer. The last test
 * calls SpiDepsApi directly to check how priorities decide which voice plays.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.TtsService;
import com.didi.sdk.business.api.VoiceApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import testutil.BackEndHost;


/** A message's voice fetched from the back end and played through the media player. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayerTest {

    @Rule
    public final BackEndHost host = new BackEndHost();
    /**
     * Callback log in order.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Bytes of the last downloaded voice.
     */
    private byte[] played;

    /**
     * Records task ids, so priority decisions can be traced by id.
     */
    private final VoiceApi.VoiceListener voiceListener = new VoiceApi.VoiceListener() {
        @Override
        public void onStart(int taskId) {
            events.add("start " + taskId);
        }

        @Override
        public void onFinish(int taskId) {
            events.add("finish " + taskId);
        }

        @Override
        public void onError(int taskId, String reason) {
            events.add("error " + taskId);
        }
    };

    /** Plays each voice it is given through the app's voice service. */
    private final VoiceDataListener dataListener = new VoiceDataListener() {
        @Override
        public void onCachedVoice(String url, String msgId, byte[] voiceData, int priority, String extInfo) {
            events.add("cached " + msgId);
            SpiDepsApi.playVoice(voiceData, priority, voiceListener, msgId, extInfo);
        }

        @Override
        public void onDownloadedVoice(String url, String msgId, byte[] voiceData, int priority, String extInfo) {
            events.add("downloaded " + msgId);
            played = voiceData;
            SpiDepsApi.playVoiceData(voiceData, priority, voiceListener, msgId, extInfo);
        }
    };

    /**
     * Records failures and returns false from handleVoice, so the player goes on to hand the voice
     * to dataListener.
     */
    private final PlayVoiceListener failures = new PlayVoiceListener() {
        @Override
        public void onFailed() {
            events.add("failed");
        }

        @Override
        public boolean handleVoice(String url, String msgId, byte[] voiceData, int priority, String extInfo) {
            return false;
        }
    };

    @Before
    public void startBackEnd() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Every source lasts 600 ms with no preparation delay, so a start is followed by its
        // finish once the looper advances past 600 ms; the test idles 700.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
    }

    private void await(BooleanSupplier done) {
        // The label includes events as they stand when the wait starts.
        BackEndHost.idleUntil("waited for " + events, 10_000, done::getAsBoolean);
    }

    @Test
    public void aVoiceIsFetchedPlayedAndLaterTakenFromTheCache() {
        String url = host.getBackEnd().address() + "/voice/voiceFile?id=V3001";
        VoicePlayer player = new VoicePlayer(dataListener);
        player.setPlayVoiceListener(failures);
        // Plays M1 at priority 3 with no extra info; the final true leads the voice on to
        // dataListener, while the memory-cache test passes false.
        player.play("M1", url, 3, null, true);
        await(() -> events.size() >= 2);
        assertEquals("downloaded M1", events.get(0));
        // The download is a 44-byte RIFF header plus 9600 bytes of samples.
        assertEquals(44 + 9600, played.length);
        assertEquals("RIFF", new String(played, 0, 4, StandardCharsets.US_ASCII));
        assertTrue(events.get(1).startsWith("start "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(events.get(2).startsWith("finish "));

        events.clear();
        // The second play is served from the cache at once, with no wait before the assertion.
        player.play("M1", url, 3, null, true);
        assertEquals("cached M1", events.get(0));

        events.clear();
        // A listener returning true takes the voice, so neither cached nor downloaded is logged.
        player.setPlayVoiceListener(new PlayVoiceListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public boolean handleVoice(String url, String msgId, byte[] voiceData, int priority, String extInfo) {
                events.add("handled " + msgId);
                return true;
            }
        });
        player.play("M1", url, 3, null, true);
        assertEquals(Collections.singletonList("handled M1"), events);
    }

    @Test
    public void aFailedFetchIsReportedAndTheVoiceCanBeAskedForAgain() {
        String url = host.getBackEnd().address() + "/voice/voiceFile?id=NONE";
        VoicePlayer player = new VoicePlayer(dataListener);
        player.setPlayVoiceListener(failures);
        player.play("M2", url, 3, null, true);
        // NONE fails, and asking again fetches again and fails again; an empty URL fails without
        // any wait, giving three failures in all.
        await(() -> events.contains("failed"));
        player.play("M2", url, 3, null, true);
        await(() -> events.size() == 2);
        player.play("M2", "", 3, null, true);
        assertEquals(List.of("failed", "failed", "failed"), events);
    }

    @Test
    public void aVoiceWithoutMemoryCacheIsStoredButNotHandedOn() {
        String url = host.getBackEnd().address() + "/voice/voiceFile?id=V3002";
        VoicePlayer player = new VoicePlayer(dataListener);
        // With false the voice is stored in the cache but dataListener is never called.
        player.play("M3", url, 3, null, false);
        await(() -> VoiceCache.getInstance().isCached(url) && !VoiceCache.getInstance().isPlaying(url));
        assertTrue(events.isEmpty());
        // 44-byte header plus 19200 bytes of samples.
        assertEquals(44 + 19200, VoiceCache.getInstance().getData(url).length);
    }

    @Test
    public void aMoreUrgentVoiceReplacesTheOnePlayingAndALessUrgentOneIsRefused() {
        byte[] voice = new byte[64];
        // First voice at priority 3 starts.
        int first = SpiDepsApi.playVoice(voice, 3, voiceListener, "A", null);
        // Priority 1 is refused with NO_TASK, yet it still uses up the next task id: it reports
        // error for first + 1.
        assertEquals(TtsService.NO_TASK, SpiDepsApi.playVoice(voice, 1, voiceListener, "B", null));
        // Priority 5 finishes the first voice and starts; stopVoice then finishes it, giving the
        // five events in this order.
        int urgent = SpiDepsApi.playVoice(voice, 5, voiceListener, "C", "ext");
        assertTrue(events.contains("finish " + first));
        SpiDepsApi.stopVoice(urgent);
        assertEquals(List.of("start " + first, "error " + (first + 1), "finish " + first,
                "start " + urgent, "finish " + urgent), events);
        assertEquals("test", SpiDepsApi.getReqEnvName());
    }
}
