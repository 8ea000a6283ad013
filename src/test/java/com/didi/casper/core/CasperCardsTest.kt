/*
 * Tests the card engine across its parts. The init and preview-download blocks fill the
 * CacheDirUtil.getDir directory from a BackEndHost. CACasperManager renders card models into views
 * and reports each render. CALoaderDiskCache trims that directory, and CACasperFeedContainer tells
 * cards when the page is hidden. Work that suspends while posting to the main looper runs through
 * onWorker.
 */
package com.didi.casper.core

import android.os.Looper
import android.widget.TextView
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.CACardBridge
import com.didi.casper.core.business.CACasperFeedContainer
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.view.CAFeedCardWrapperView
import com.didi.casper.core.loader.cache.CALoaderDiskCache
import com.didi.casper.core.loader.cache.clearCache
import com.didi.casper.core.loader.cache.removeExpiredData
import com.didi.casper.core.util.CacheDirUtil
import com.lorretro.libdynamic.casper.init.casperCardsPreviewDownloadBlock
import com.lorretro.libdynamic.casper.init.initBlock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import testutil.BackEndHost
import testutil.OmegaLog

/** The card engine started with the app: card files preloaded from the back-end stand-in, cards rendered, the disk cache kept. */
@RunWith(RobolectricTestRunner::class)
class CasperCardsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: BackEndHost
    private val dir get() = CacheDirUtil.getDir(app)

    @Before
    fun start() {
        // The app's start runs the card engine's init blocks; with no host set yet, its preview is empty.
        repeat(500) { if (ShadowLog.getLogsForTag("Casper").none { it.msg.startsWith("preview cards") }) Thread.sleep(10) }
        // The wait above polls at most 500 times, 10 ms apart. Only then are the host created and
        // the directory emptied, so the files and download logs each test counts are its own.
        host = BackEndHost()
        dir.deleteRecursively()
    }

    @After
    fun stop() {
        // Each test gets its own host, stopped after the test.
        host.stop()
    }

    @Test
    fun thePreviewPreloadsEachDownloadableUncachedFileOnce() {
        // The preview runs twice: the first run downloads income and notice, the second finds them
        // cached, and retired is skipped.
        runBlocking {
            initBlock()
            casperCardsPreviewDownloadBlock()
            casperCardsPreviewDownloadBlock()
        }
        assertEquals(setOf("income", "notice"), dir.list()!!.toSet())
        assertEquals(1, downloads("income"))
        assertEquals(1, downloads("notice"))
        // Each count is taken from the "card file … downloaded" log lines.
        assertEquals(0, downloads("retired"))
    }

    @Test
    fun readyCardsAreRenderedWithTheirMonitorEvent() {
        // The preview caches the income card's file so that card can render.
        runBlocking { casperCardsPreviewDownloadBlock() }
        val income = CACasperCardModel(id = "c1", cardId = "income", params = mutableMapOf("amount" to 12))
        val missing = CACasperCardModel(id = "c9", cardId = "missing")
        val rendered = ArrayList<String?>()
        val manager = CACasperManager(app, object : CACasperManagerDelegate {
            override fun onCardRendered(card: CACasperCardModel) { rendered.add(card.id) }
        })
        // renderCards runs through onWorker, so work it posts to the main looper runs while it
        // waits.
        onWorker { manager.renderCards(listOf(income, missing)) }
        assertEquals("Income today: 12", (income.view as TextView).text.toString())
        // The missing card has no cached file, so it gets no view and no rendered callback; only
        // c1 is reported.
        assertNull(missing.view)
        assertEquals(listOf("c1"), rendered)
        // The render-result event for the rendered card carries type 1 and the card id "income".
        val event = OmegaLog.lastAttrs("tech_casper_monitor_instance_render_result")
        assertEquals(1, event.getInt("type"))
        assertEquals("income", event.getString("card_id"))
    }

    @Test
    fun theDiskCacheDropsExpiredFilesThenTheOlderHalfOverItsCount() {
        val now = System.currentTimeMillis()
        // The cache keeps at most 4 files, each younger than 60 000 ms. expired0 and expired1 are
        // 120 000 ms old and are removed by age. card0 to card6 are 50 000 to 44 000 ms old and
        // pass the age check.
        val cache = CALoaderDiskCache(CALoaderDiskCache.Config(app, maxCount = 4, maxAgeMillis = 60_000))
        repeat(2) { file("expired$it", now - 120_000) }
        repeat(7) { file("card$it", now - 50_000 + it * 1000L) }
        runBlocking { cache.removeExpiredData() }
        // Seven young files exceed the count of 4, so the three oldest, card0 to card2, are
        // dropped.
        assertEquals(setOf("card3", "card4", "card5", "card6"), dir.list()!!.toSet())
        // clearCache returns true and removes the casper directory under cacheDir itself, not only
        // its files.
        assertTrue(runBlocking { cache.clearCache() })
        assertFalse(File(app.cacheDir, "casper").exists())
    }

    @Test
    fun aHiddenPageNotifiesTheCardsWhoseStateChanged() {
        val shown = card("c1")
        val hidden = card("c2")
        // The card list and bridge are set by reflection on their declared names, so renaming
        // those fields in CACasperFeedContainer breaks this test.
        val container = CACasperFeedContainer()
        set(container, "cardList", listOf(shown, hidden))
        set(container, "cardBridge", CACardBridge())
        // The map read here is the container's own, so the wrappers put into it are the ones it
        // finds by card id.
        @Suppress("UNCHECKED_CAST")
        val wrappers = get(container, "cardWrapperViews") as MutableMap<String, CAFeedCardWrapperView>
        // Only c1's wrapper starts as shown.
        wrappers["c1"] = CAFeedCardWrapperView(app).apply { setShow(true) }
        wrappers["c2"] = CAFeedCardWrapperView(app)
        val started = System.currentTimeMillis()
        // Hiding the page takes at least 200 ms, measured around the call.
        onWorker { container.handleDisplayStateChanged(false) }
        assertTrue(System.currentTimeMillis() - started >= 200)
        // c1 was shown, so its state changes and its view's tag receives the
        // displayStatusDidChange message with onDisplay false.
        assertEquals(mapOf("displayStatusDidChange" to mapOf("onDisplay" to false)), shown.view!!.tag)
        // c2 was already not shown, so it receives no message and its wrapper stays as it was.
        assertNull(hidden.view!!.tag)
        assertFalse(container.findCardWrapperView("c1")!!.isShow())
    }

    private fun card(id: String) = CACasperCardModel(id = id, cardId = "income").apply { view = TextView(app) }

    /**
     * Each file holds its own name, and its modification time is set as given, which is what the
     * cache's age check reads.
     */
    private fun file(name: String, modified: Long) = File(dir, name).apply { writeText(name); setLastModified(modified) }

    private fun downloads(cardId: String) = ShadowLog.getLogsForTag("Casper").count { it.msg == "card file $cardId downloaded" }

    /**
     * Reads or writes a field by name after opening private access. getDeclaredField sees only the
     * target class's own fields, not inherited ones.
     */
    private fun set(target: Any, field: String, value: Any) =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(target, value)

    private fun get(target: Any, field: String): Any =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(target)

    /** Runs the block off the main thread, running the main looper's tasks meanwhile. */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        // The block runs in runBlocking on a new thread, and any exception it throws is kept by
        // runCatching.
        val worker = Thread { result = runCatching { runBlocking { block() } } }
        worker.start()
        // While the worker lives, this thread idles the main looper every 5 ms, so posted tasks
        // the block may wait on still run.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One last idle runs tasks posted just before the worker ended. getOrThrow then rethrows
        // the block's exception here, so a failure on the worker fails the test.
        shadowOf(Looper.getMainLooper()).idle()
        return result!!.getOrThrow()
    }
}
