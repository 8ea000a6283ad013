/*
 * Covers four small pieces: photo compression to a file, a tracking event sent by id, the speech
 * logger's level filter, and the video-cache logger's placeholder filling. Each test calls a
 * static entry point and reads the outcome back, either from the decoded output file or from the
 * log lines Robolectric captured.
 */
package media;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;
import java.util.List;

import df0.SpeechLogger;
import testutil.OmegaLog;
import video.cache.VideoLogger;

/** Photo compression, tracking events by id, and the speech and video-cache logs. */
@RunWith(RobolectricTestRunner.class)
public class MediaAndLogsTest {

    /**
     * Makes a blank JPEG of the given size, runs it through the compressor with the given
     * orientation, and decodes the written file so a test can read the final width and height.
     */
    private static Bitmap compressed(int width, int height, int orientation) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageCompressor.compressImageToFile(RuntimeEnvironment.getApplication(), jpeg.toByteArray(), orientation, out);
        return BitmapFactory.decodeFile(out.getPath());
    }

    @Test
    public void aLargePhotoIsScaledToFitTheTargetSizeAndTurnedUpright() {
        // A 2000 by 1500 photo at orientation 90 is 1500 by 2000 once upright. Scaling by 0.48
        // then gives 720 by 960, while a 600 by 400 photo at orientation 0 keeps its size.
        Bitmap upright = compressed(2000, 1500, 90);
        assertEquals(720, upright.getWidth());
        assertEquals(960, upright.getHeight());
        Bitmap small = compressed(600, 400, 0);
        assertEquals(600, small.getWidth());
        assertEquals(400, small.getHeight());
    }

    @Test
    public void aTrackingEventIsReportedByItsId() throws Exception {
        // The event id constant is sent as the eventid attribute, so its value is read back under
        // the id 101001.
        TrackingEvents.trackEvent(TrackingEvents.EVENT_ID_101001);
        assertEquals("101001", OmegaLog.lastAttrs("101001").getString("eventid"));
    }

    private static List<ShadowLog.LogItem> speechLogs() {
        return ShadowLog.getLogsForTag("speech");
    }

    @Test
    public void speechLinesBelowTheLevelAreDroppedUnlessTheTagIsLoggable() {
        // The finally block sets the level back to 3, the value of Log.DEBUG, so the ERROR level
        // set here does not carry into later tests.
        try {
            SpeechLogger.debug("d3");
            SpeechLogger.setLogLevel(Log.ERROR);
            SpeechLogger.info("i6");
            SpeechLogger.warn("w6");
            SpeechLogger.error("e6");
            ShadowLog.setLoggable("speech", Log.DEBUG);
            SpeechLogger.info("i6 loggable");
        } finally {
            SpeechLogger.setLogLevel(3);
        }
        // Three lines survive. d3 passes at the starting level and e6 passes once the level is
        // ERROR. i6 and w6 fall below ERROR and are dropped, but the last info line passes because
        // the tag is loggable at DEBUG; each message carries the "speech|" prefix and a tab.
        List<ShadowLog.LogItem> logs = speechLogs();
        assertEquals(3, logs.size());
        assertEquals("speech|\td3", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("speech|\te6", logs.get(1).msg);
        assertEquals("speech|\ti6 loggable", logs.get(2).msg);
    }

    @Test
    public void videoCacheLinesFillTheirPlaceholders() {
        VideoLogger logger = VideoLogger.create("preload");
        // With a single argument, every {} is filled with it, so both placeholders become 3.
        logger.logFormatted("kept {} of {}", "3");
        Date date = new Date(0);
        // The date fills the first placeholder and the path fills each one after it; this line is
        // logged at WARN.
        logger.logWithDateAndPath("expired {} at {} and {}", date, "/v/1.mp4");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("视频缓存-preload");
        assertEquals("kept 3 of 3", logs.get(0).msg);
        assertEquals("expired " + date + " at /v/1.mp4 and /v/1.mp4", logs.get(1).msg);
        assertEquals(Log.WARN, logs.get(1).type);
    }
}
