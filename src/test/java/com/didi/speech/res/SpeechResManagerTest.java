/*
 * Checks that a speech resource with no file yields an empty path. Asking with the flag set to
 * true starts a download from a BackEndHost run for each test, and the file is then found. Each
 * download reports its type and success to a tracking log. With the host stopped, the download is
 * tracked with success 0 and the path stays empty. The config test checks the default download
 * list and that bad or null list text parses to an empty list.
 */
package com.didi.speech.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.speech.res.download.DownloadModel;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import fw.SpeechResConfig;
import testutil.BackEndHost;
import testutil.OmegaLog;

/** Speech resources looked up, and fetched once from the back end when their file is missing. */
@RunWith(RobolectricTestRunner.class)
public class SpeechResManagerTest {

    /**
     * Started before each test and stopped after it, so every test has its own back end.
     */
    private BackEndHost host;

    @Before
    public void startBackEnd() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The tries of the app's start, made before any host is set, end first.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops start-up log output so later checks see only this test's logs.
        ShadowLog.clear();
        host = new BackEndHost();
    }

    @After
    public void stopBackEnd() {
        host.stop();
    }

    /**
     * Idles for up to 10 s until the path returned for the type names an existing file, reading
     * the TTS or assistant lookup as tts selects.
     */
    private static void awaitFile(SpeechResManager manager, boolean tts, String type) {
        BackEndHost.idleUntil("a file for " + type, 10_000, () -> new File(
                tts ? manager.getTtsRes(type, false).getPath() : manager.getAssistantRes(type, false).getPath()).isFile());
    }

    @Test
    public void aMissingResourceIsFetchedWhenAskedForAndThenFound() throws Exception {
        SpeechResManager manager = SpeechResManager.Companion.getInstance();
        // With false a missing file gives an empty path. With true the path is still empty for
        // now, but a fetch starts whose file appears later.
        assertEquals("", manager.getTtsRes("voice_female", false).getPath());
        assertEquals("", manager.getTtsRes("voice_female", true).getPath());
        awaitFile(manager, true, "voice_female");
        String path = manager.getTtsRes("voice_female", true).getPath();
        assertEquals("tts voice v2: female, standard mandarin",
                new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        // The download is tracked under "speech_res_download" with its type and success 1.
        JSONObject tracked = OmegaLog.lastAttrs("speech_res_download");
        assertEquals("voice_female", tracked.getString("type"));
        assertEquals(1, tracked.getInt("success"));

        manager.getAssistantRes("wakeup", true);
        awaitFile(manager, false, "wakeup");
        // A file fetched as an assistant resource is not found through the TTS lookup; the two are
        // looked up separately.
        assertEquals("", manager.getTtsRes("wakeup", false).getPath());
    }

    @Test
    public void aResourceThatCannotBeFetchedIsTrackedAsAFailure() throws Exception {
        // Stopping the host first makes the download fail.
        host.stop();
        SpeechResManager.Companion.getInstance().getAssistantRes("wakeup", true);
        // Waits for the tracking event instead of a file, since a failed download leaves no file.
        BackEndHost.idleUntil("the download event", 10_000, () -> OmegaLog.lastAttrs("speech_res_download") != null);
        assertEquals(0, OmegaLog.lastAttrs("speech_res_download").getInt("success"));
        assertEquals("", SpeechResManager.Companion.getInstance().getAssistantRes("wakeup", false).getPath());
    }

    @Test
    public void theConfigListsTheDefaultResourcesAndReadsNoBadList() {
        assertTrue(SpeechResConfig.INSTANCE.isResDownloadEnabled());
        assertTrue(SpeechResConfig.INSTANCE.isTrackEnabled());
        List<DownloadModel> list = SpeechResConfig.INSTANCE.getDownloadList();
        // The default list has two entries: wakeup first, then an entry in the tts category.
        assertEquals(2, list.size());
        assertEquals("wakeup", list.get(0).getType());
        assertEquals("tts", list.get(1).getCategory());
        // Truncated JSON and null text both yield an empty list.
        assertTrue(SpeechResConfig.INSTANCE.parseList("[{\"type\": ", new TypeToken<List<DownloadModel>>() {
        }.getType()).isEmpty());
        assertTrue(SpeechResConfig.INSTANCE.parseList(null, DownloadModel.class).isEmpty());
    }
}
