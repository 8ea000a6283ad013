/*
 * Serves as the watermark module's single entry point. init stores the host config, hooks
 * top-activity tracking and registers a screenshot observer on external images. start reads that
 * config and builds a Retrofit client against the global host with a watermark interceptor. It
 * then hands the fetched result to a WatermarkImageCallback on the main thread, logging and
 * tracking each failure first. register and refresh are aliases of init and start.
 */
package watermarkcore

import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.lifecycle.ScreenShotObserver
import com.didiglobal.watermark.lifecycle.TopActivityLifecycleManager
import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import com.didiglobal.watermark.net.WatermarkApi
import com.didiglobal.watermark.net.WatermarkInterceptor
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkImageCallback
import com.didiglobal.watermark.view.WatermarkViewManager
import config.WatermarkConfigHolder
import protocol.WatermarkConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import watermarkconfig.WatermarkConfigBase
import y50.GlobalConfigProtocol

/**
 * The watermark module's entry: init keeps the host's config, follows the top activity and
 * watches for screenshots; start fetches the watermark from the main host and shows it on the
 * top activity; showWatermark shows or hides it.
 */
object WatermarkManager {
    private const val TAG = "WatermarkManager"
    /**
     * Kept across init calls so the same observer can be unregistered and registered again.
     */
    private var screenShotObserver: ScreenShotObserver? = null

    fun init(config: WatermarkConfigBase) {
        WatermarkConfigHolder.set(config)
        val app = config.getApplication()
        TopActivityLifecycleManager.register(app)
        val observer = screenShotObserver ?: ScreenShotObserver().also { screenShotObserver = it }
        // Unregistering first means a repeated init leaves one registration on the images URI, not
        // two.
        app.contentResolver.unregisterContentObserver(observer)
        app.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    /**
     * This works because GlobalConfigProtocol delegates WatermarkConfigBase to its protocol's
     * appInfo.
     */
    fun register(protocol: GlobalConfigProtocol) = init(protocol)

    fun refresh() = start()

    fun showWatermark(show: Boolean) = WatermarkViewManager.showWatermark(show)

    fun start() {
        // Returns quietly when the holder yields no config or no base.
        val base = WatermarkConfigHolder.config()?.base ?: return
        if (!WatermarkViewManager.isEnabled()) {
            Logger.i(TAG, "start: watermark is off")
            return
        }
        val host = ReqEnv.getInstance().globalUrlConfig ?: run {
            Logger.log(TAG, "start: no host set")
            return
        }
        // Retrofit needs a base URL that ends in exactly one slash: "base//" trims to "base" and
        // becomes "base/". The callback executor posts each response to the main looper.
        val api = Retrofit.Builder()
            .baseUrl(host.trimEnd('/') + "/")
            .client(NetRequestManager.getInstance().client.newBuilder().addInterceptor(WatermarkInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(WatermarkApi::class.java)
        // Alpha 0.15 and layout direction 0 apply when the toggle has no experiment; getParam's
        // defaults cover a missing param.
        val experiment = Apollo.getToggle(base.getApolloKey()).experiment
        val imageCallback = WatermarkImageCallback(WatermarkConfig(
            alpha = experiment?.getParam("alpha", 0.15f) ?: 0.15f,
            layoutDirection = experiment?.getParam("layout_direction", 0) ?: 0,
        ))
        val request = WatermarkRequest(base.getUserId(), base.getDriverId(), base.getCityId(),
            base.getPlatformType(), base.getVersionName(), base.getToken(), base.getExtraParams())
        api.fetchWatermark(request).enqueue(object : Callback<WatermarkResponse> {
            override fun onResponse(call: Call<WatermarkResponse>, response: Response<WatermarkResponse>) {
                val body = response.body()
                // Success needs both a 2xx status and errno 0. A 2xx with a null body, or with
                // errno 5, is reported as fail type "1".
                val success = response.isSuccessful && body?.errno == 0
                if (!success) fail("1", "http ${response.code()} errno ${body?.errno}")
                // The image callback is told on both paths, and it gets the body even when the
                // request failed.
                imageCallback(success, body)
            }

            override fun onFailure(call: Call<WatermarkResponse>, t: Throwable) {
                // Network and conversion failures are fail type "2". The exception's class name is
                // used when it has no message.
                fail("2", t.message ?: t.javaClass.simpleName)
                imageCallback(false, null)
            }
        })
    }

    /**
     * Logs the failure and sends a tracking event with fail_type and errmsg.
     */
    private fun fail(type: String, errmsg: String) {
        Logger.log(TAG, "fetch failed: $errmsg")
        Omega.trackEvent("tech_watermark_load_data_fail_en", mutableMapOf<String, Any>("fail_type" to type, "errmsg" to errmsg))
    }
}
