/*
 * Checks how AudioRecordConfig parses server JSON and which defaults createDefault gives. fromJson
 * is called through onWorker for the full, malformed and empty-string inputs, and directly on the
 * test thread for the empty object, which must throw IllegalStateException.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The audio-record config the server sends, and its defaults. */
@RunWith(RobolectricTestRunner::class)
class AudioRecordConfigTest {

    /**
     * Runs the task on a new single-thread executor and blocks on get; an exception thrown inside
     * would reach the caller wrapped, which is why the empty-string case catches it inside the
     * task.
     */
    private fun <T> onWorker(task: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { task() }).get()

    @Test
    fun aConfigIsReadOffTheMainThreadWithItsTimesInMilliseconds() {
        val config = onWorker { AudioRecordConfig.fromJson("""{"max_retry":3,"auto_split_length":10,"prolonged_duration2":1800}""") }!!
        assertEquals(3, config.maxUploadRetry)
        assertEquals(10, config.audioSegmentLen)
        // prolonged_duration2 of 1800 comes out as 1,800,000, so that field is scaled by 1000.
        // max_retry and auto_split_length are kept as given, and the absent grant timeout is 0
        // here, not the 180,000 default.
        assertEquals(1_800_000, config.prolongedRecordTime2)
        assertEquals(0, config.grantPermisTimeout)
        assertNull(onWorker { AudioRecordConfig.fromJson("[not json") })
        assertTrue(onWorker { runCatching { AudioRecordConfig.fromJson("") }.exceptionOrNull() } is NullPointerException)
        assertTrue(runCatching { AudioRecordConfig.fromJson("{}") }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun theDefaultsHoldTheDocumentedValues() {
        val config = AudioRecordConfig.createDefault()
        assertEquals(5, config.audioSegmentLen)
        assertEquals(14, config.audioExpiredDay)
        assertEquals(5, config.maxUploadRetry)
        assertEquals(180_000, config.grantPermisTimeout)
        assertEquals(600_000, config.prolongedRecordTime)
        assertEquals(0, config.prolongedRecordTime2)
    }
}
