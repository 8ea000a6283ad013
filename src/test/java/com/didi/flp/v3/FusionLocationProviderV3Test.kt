/*
 * Feeds the fused location provider from system fixes, orientation samples, gyroscope events,
 * native engine callbacks and NMEA sentences. It then checks what reaches the location callback
 * and the listeners. setUp grants fine location, installs a callback that collects each fused
 * Location, and starts a fresh provider. Positions come out in the local datum, so expected values
 * pass the WGS-84 input through EvilTransform.wgs2gcj.
 */
package com.didi.flp.v3

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.vdr.OrderState
import app.vdr.VdrLocationListener
import com.didi.vdr.entity.DidiVDRLocation
import com.didichuxing.bigdata.dp.locsdk.EvilTransform
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager
import com.didichuxing.bigdata.dp.locsdk.biz.BizState
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didi.flp.v3.jni.NativeUtils
import flp.DefaultFusionLocationProvider
import flp.FusionLocationProvider
import flp.LocationProviderBase
import flp.NmeaParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import testutil.OmegaLog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FusionLocationProviderV3Test {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The VDR thread adds to this list while the test thread reads it; a copy-on-write list lets
     * both do so without locking.
     */
    private val fused = CopyOnWriteArrayList<Location>()
    private lateinit var provider: FusionLocationProvider

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Releasing and clearing the singleton makes getInstance build a new provider, so no state
        // carries over from an earlier test.
        FusionLocationProvider.instance?.release()
        FusionLocationProvider.instance = null
        provider = FusionLocationProvider.getInstance(app)
        provider.setLocationCallback(object : LocationProviderBase.LocationCallback {
            override fun onLocation(time: Long, location: Location) {
                fused.add(location)
            }

            override fun setNetLocationListener(listener: LocationProviderBase.NetLocationListener) {}
        })
        provider.start()
    }

    @After
    fun tearDown() {
        provider.release()
    }

    /**
     * Posts a latch to the VDR dispatcher and waits up to 5 s for it. If the dispatcher runs tasks
     * in posting order, a released latch means everything posted before it has run.
     */
    private fun drainVdrThread() {
        val latch = CountDownLatch(1)
        vdrThreadDispatcher().post { latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
    }

    /**
     * Builds a GPS fix with 5 m accuracy, 10 m/s speed and a bearing of 90°. elapsedRealtimeNanos
     * is the time in ms × 1 000 000, so a time of 2 gives 2 000 000.
     */
    private fun fix(lon: Double, lat: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        longitude = lon
        latitude = lat
        accuracy = 5f
        speed = 10f
        bearing = 90f
        this.time = time
        elapsedRealtimeNanos = time * 1_000_000
    }

    @Test
    fun systemFixGoesThroughTheVdrEngineToTheCallbackInTheLocalDatum() {
        assertTrue(provider is FusionLocationProviderV3)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix goes through the LocationManager to the main looper and then to the VDR thread,
        // so both are drained before the check.
        shadowOf(lm).simulateLocation(fix(116.3, 39.9, System.currentTimeMillis()))
        shadowOf(Looper.getMainLooper()).idle()
        drainVdrThread()

        assertEquals(1, fused.size)
        // One system fix gives one fused location at wgs2gcj of (116.3, 39.9), with the provider
        // "gps".
        val gcj = EvilTransform.wgs2gcj(116.3, 39.9)
        assertEquals(gcj[0], fused[0].longitude, 1e-9)
        assertEquals(gcj[1], fused[0].latitude, 1e-9)
        assertEquals("gps", fused[0].provider)
    }

    @Test
    fun withoutFixesTheOrientationSamplesDeadReckonInTheTunnel() {
        val statuses = CopyOnWriteArrayList<Int>()
        val vdr = CopyOnWriteArrayList<DidiVDRLocation>()
        (provider as FusionLocationProviderV3).addVdrLocationListener(object : VdrLocationListener {
            override fun onLocation(location: DidiVDRLocation) {
                vdr.add(location)
            }

            override fun onStatusChanged(status: Int) {
                statuses.add(status)
            }
        })
        val t0 = System.currentTimeMillis()
        // onGpsLocation feeds the fix straight to the provider, bypassing the LocationManager.
        provider.onGpsLocation(fix(116.3, 39.9, t0))
        // 5 s later, heading east (90°) at 10 m/s: 50 m east of the last fix.
        OrientationTask(90f, 0f, 0f, t0 + 5000).also { vdrThreadDispatcher().post(it) }
        drainVdrThread()

        // The reckoned point follows the fix as the second fused location, with the provider
        // "vdr". Heading due east, its latitude stays within 1e-5 of the fix's.
        assertEquals(2, fused.size)
        val dr = fused[1]
        assertEquals("vdr", dr.provider)
        assertEquals(50.0, EvilTransform.distance(fused[0].longitude, fused[0].latitude, dr.longitude, dr.latitude), 0.5)
        assertEquals(fused[0].latitude, dr.latitude, 1e-5)
        // The status listener sees TUNNEL_OUT first, then TUNNEL_IN.
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_OUT.ordinal, VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN.ordinal), statuses)
        // The VDR listener receives two locations.
        assertEquals(2, vdr.size)
    }

    @Test
    fun nanAndIncorrectEngineLocationsAreReportedAndNotPassedOn() {
        // Draining first lets any work that start() posted to the VDR thread finish before the
        // native callbacks arrive.
        drainVdrThread()
        // A NaN longitude, the point (0, 0) and null are each dropped, so none reaches the
        // callback; the last dropped-location event carries the reason "Correct".
        NativeUtils.onFuseLocChanged(DLocation(Double.NaN, 39.9, time = 1L))
        NativeUtils.onFuseLocChanged(DLocation(0.0, 0.0, time = 2L))
        NativeUtils.onFuseLocChanged(null)

        assertTrue(fused.isEmpty())
        assertEquals("Correct", OmegaLog.lastAttrs(report.LocationReporter.EVENT_DROPPED_LOCATION)!!.getString("reason"))
    }

    @Test
    fun pluginMapsConfidenceAndHandsOnTheGnssCalibration() {
        drainVdrThread()
        val plugin = VDRLocationPlugin.getInstance()
        val confidence = CopyOnWriteArrayList<VDRLocationPlugin.LowConfidenceStatusEnum>()
        val calibrations = CopyOnWriteArrayList<DLocationExtraGNSSCalInfo>()
        val confidenceCallback = object : VDRLocationPlugin.LowConfidenceStatusCallBack {
            override fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) {
                confidence.add(lowConfidenceStatusEnum)
            }
        }
        val calCallback = object : VDRLocationPlugin.GnssCalResultCallBack {
            override fun onGnssCalResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo) {
                calibrations.add(dLocationExtraGNSSCalInfo)
            }
        }
        plugin.setLowConfidenceStatusCallBack(confidenceCallback)
        plugin.setGnssCalResultCallBack(calCallback)
        // Three locations carry VDR info with statuses 0, 1 and 2. The confidence callback hears
        // only two changes, HIGH then LOW.
        for (status in listOf(0, 1, 2)) {
            NativeUtils.onFuseLocChanged(DLocation(116.3, 39.9, time = 1L).apply {
                putDLocationExtra(DLocationExtraVDRInfo(0, status))
            })
        }
        // A location carrying GNSS calibration info hands that same object to the calibration
        // callback.
        val cal = DLocationExtraGNSSCalInfo(3f, 1f)
        NativeUtils.onFuseLocChanged(DLocation(116.3, 39.9, time = 2L).apply { putDLocationExtra(cal) })
        // The callbacks are removed so they don't stay on the plugin singleton for later tests.
        plugin.removeLowConfidenceStatusCallBack(confidenceCallback)
        plugin.removeGnssCalResultCallBack(calCallback)

        assertEquals(listOf(VDRLocationPlugin.LowConfidenceStatusEnum.HIGH, VDRLocationPlugin.LowConfidenceStatusEnum.LOW), confidence)
        assertEquals(listOf(cal), calibrations)
        // All four locations still reach the fused list: the three with statuses plus the one with
        // calibration.
        assertEquals(4, fused.size)
    }

    @Test
    fun motionSensorsFeedTheEngine() {
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyroscope = SensorBuilder.newBuilder().setType(Sensor.TYPE_GYROSCOPE).build()
        // Registration fails while there is no gyroscope and succeeds once one is added to the
        // sensor manager.
        assertFalse(LocationDataCenter.tryRegisterVdrListener())
        shadowOf(sm).addSensor(gyroscope)
        assertTrue(LocationDataCenter.tryRegisterVdrListener())

        val t0 = System.currentTimeMillis()
        provider.onGpsLocation(fix(116.3, 39.9, t0))
        drainVdrThread()
        // The heading is read after the first fix has been processed on the VDR thread.
        val before = com.didi.flp.v3.jni.JniUtils.heading
        // The first event, at 1 s with zero rates, gives the time base for the second, one second
        // later.
        shadowOf(sm).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0f, 0f, 0f)).setTimestamp(1_000_000_000L).build())
        // A turn of -0.5 rad/s about z for one second: the heading turns right by ~28.6°.
        shadowOf(sm).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0f, 0f, -0.5f)).setTimestamp(2_000_000_000L).build())
        // The drain lets the engine apply the turn before the listener is unregistered and the
        // heading is read.
        drainVdrThread()
        LocationDataCenter.unregisterVdrListener()
        // The expected heading is before + toDegrees(0.5), about 28.65° more, wrapped by % 360,
        // within 0.01. For example, 350 becomes 18.65.
        assertEquals((before + Math.toDegrees(0.5)) % 360, com.didi.flp.v3.jni.JniUtils.heading.toDouble(), 0.01)
    }

    @Test
    fun dataCenterKeepsOrderStageAndRouteState() {
        // startOrder with 1 opens the order and sets BizManager to ORDER_SERVING. The stage, the
        // route ids and the current route id are kept on OrderState.
        LocationDataCenter.startOrder(1, "order-7")
        LocationDataCenter.setOrderStage(3)
        LocationDataCenter.updateRoute(longArrayOf(11L, 12L), 12L)
        LocationDataCenter.sendVdrData(byteArrayOf(1, 2, 3))
        drainVdrThread()

        assertEquals("order-7", OrderState.orderId)
        assertEquals(3, OrderState.driverState)
        assertEquals(BizState.ORDER_SERVING, BizManager.getInstance().state)
        assertEquals(12L, OrderState.getInstance().currentRouteId)
        assertEquals(listOf(11L, 12L), OrderState.getInstance().routeIds.toList())

        // startOrder with 0 for the same id ends the order: the order id is cleared and the state
        // returns to IDLE.
        LocationDataCenter.startOrder(0, "order-7")
        drainVdrThread()
        assertEquals("", OrderState.orderId)
        assertEquals(BizState.IDLE, BizManager.getInstance().state)
    }

    @Test
    fun nmeaHdopIsGivenForTheFixOfTheSameSentence() {
        val parser = NmeaParser(app)
        // 3954.0000 N, 11618.0000 E = 39.9, 116.3 (WGS-84); the fix is in the local datum.
        parser.parse("\$GPGSV,3,1,11,01,02,03*00", 1L)
        // The HDOP of this GGA sentence is 1.3, the field after the satellite count 08. After the
        // GSV and this GGA, one message is kept.
        parser.parse("\$GNGGA,120000.00,3954.0000,N,11618.0000,E,1,08,1.3,50.0,M,0.0,M,,*00", 2L)
        val gcj = EvilTransform.wgs2gcj(116.3, 39.9)
        // The HDOP is given only when the last location set matches this fix in the local datum.
        parser.setLastLocation(Location("gps").apply { longitude = gcj[0]; latitude = gcj[1] })
        assertEquals(1.3f, parser.getHdop(), 0f)
        assertEquals(1, parser.messages.size)

        // The raw WGS-84 position does not match the fix in the local datum, so the HDOP reads -1.
        parser.setLastLocation(Location("gps").apply { longitude = 116.3; latitude = 39.9 })
        assertEquals(-1f, parser.getHdop(), 0f)
        // A GGA with fix quality 0 and empty position fields gives no HDOP.
        parser.parse("\$GNGGA,120001.00,,N,,E,0,00,,,M,,M,,*00", 3L)
        assertEquals(-1f, parser.getHdop(), 0f)
        // After eight more short GGA sentences the parser keeps six messages and a last message.
        repeat(8) { parser.parse("\$GPGGA,1,2,N,3,E", it.toLong()) }
        assertEquals(6, parser.messages.size)
        assertNotNull(parser.lastMessage)
    }

    @Test
    fun theDefaultProviderGivesTheHdopOfAFixInChina() {
        // The subclass only exposes the HDOP of the protected nmeaParser.
        val default = object : DefaultFusionLocationProvider(app) {
            fun hdop() = nmeaParser.hdop
        }
        default.onNmeaSentence(2L, "\$GNGGA,120000.00,3954.0000,N,11618.0000,E,1,08,1.3,50.0,M,0.0,M,,*00")
        // This fix is given in raw WGS-84, which set directly on a parser gives -1. Through
        // onGpsLocation it yields 1.3, so the provider brings this fix into the local datum before
        // the parser matches it.
        default.onGpsLocation(fix(116.3, 39.9, 2L))
        assertEquals(1.3f, default.hdop(), 0f)
    }
}
