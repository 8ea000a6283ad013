/*
 * Acts as the web view client that decides how resource requests are answered. GET requests run
 * through an interceptor chain that is built for each request from settings, and the disk cache
 * and MIME handling are added only for matching views and MIME types. After a page finishes
 * loading in preload mode, a script is injected that reports once whether the page became visible.
 * Each request's result feeds the preload statistics and a runtime report. Any failure falls back
 * to the base client's default handling.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.text.TextUtils
import browser.BrowserView
import cachemodel.WebRequestWrapper
import client.BaseWebViewClient
import com.didi.onehybrid.business.preload.H5ResItem
import com.didi.onehybrid.business.preload.PreloadTask2
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import bc.FusionLogger
import setting.SettingSupervisor
import zb.MimeUtils
import webresource.IWebResourceRequest
import webresource.IWebResourceResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class ResourceInterceptItem(
    private val settingSupervisor: SettingSupervisor,
    private val fusionRuntimeInfo: FusionRuntimeInfo
): BaseWebViewClient() {
    private val TAG = "ResourceInterceptItem"

    override fun onPageFinished(view: BrowserView?, url: String?) {
        super.onPageFinished(view, url)

        // An empty URL or a missing view ends here, after the base client has already handled the
        // event.
        if (TextUtils.isEmpty(url)) return
        if (view == null) return
        // ⚡️ 预加载模式
        if (PreloadTask2.isEnabled && !PreloadTask2.isPreloaded(url!!) && !PreloadTask2.isLoading(url)) {
            // 预加载页面加载完成（纯前端信号）
            FusionLogger.printWithTag("[PreLoadBackground]","onPageFinished for $url")

            // URL 作为 JS 字符串字面量注入，需转义反斜杠与双引号
            val safeUrl = url.replace("\\", "\\\\").replace("\"", "\\\"")
            // 注入 JS，通过 MutationObserver 检测页面是否及时展示（无轮询），并在超时后兜底上报
            val js = """
                (function(url) {
                 try {
                   if (window.__android_final_visible_injected_debug__) {
                     return;
                   }
                   window.__android_final_visible_injected_debug__ = true;
                   function safeNotify(reason) {
                     try {
                       if (window.__android_final_visible_notified_debug__) return;
                       window.__android_final_visible_notified_debug__ = true;
                       try { if (window.PreLoadRateEvent && PreLoadRateEvent.onLoad) PreLoadRateEvent.onLoad(reason || 'none', url || ''); } catch(e) {  }
                     } catch(e) {
                     } finally {
                       try { if (mo) mo.disconnect(); } catch(e){}
                       try { clearTimeout(timeoutId); } catch(e){}
                     }
                   }
                   function looksLikeVisible() {
                     try {
                       if (document.body && document.body.children.length > 0) return true;
                       if (document.documentElement && (document.documentElement.textContent || '').trim().length > 20) return true;
                       if (document.body && document.body.getBoundingClientRect) {
                         var r = document.body.getBoundingClientRect();
                         if ((r.width && r.width>2) || (r.height && r.height>2)) return true;
                       }
                     } catch(e){}
                     return false;
                   }
                   var mo;
                   try {
                     mo = new MutationObserver(function(mutations) {
                       try {
                         if (looksLikeVisible()) {
                           setTimeout(function() { safeNotify('mutation'); }, 80);
                         }
                       } catch(e){  }
                     });
                     mo.observe(document.documentElement || document, { childList: true, subtree: true });
                   } catch(e) {  }
                   // ultimate timeout fallback
                   var timeoutId = setTimeout(function() {
                     safeNotify('timeout');
                   }, 3000);
                 } catch(err) {  }
                })("$safeUrl");
            """.trimIndent()
            // Window flags make repeated page-finished events inject and notify at most once. A
            // DOM mutation that makes the page look visible notifies 'mutation' after 80 ms. The
            // page looks visible when the body has children, the text is over 20 characters, or
            // the body is wider or taller than 2 px. Otherwise the 3000 ms timer notifies
            // 'timeout'. Both paths call PreLoadRateEvent.onLoad with the escaped URL and then
            // stop the observer and the timer.
            view.evaluateJavascript(js, null)
        }

    }

    /**
     * Logs the type and lets the settings decide whether resources of this MIME type may use the
     * disk cache.
     */
    private fun shouldInterceptMimeType(mimeType: String): Boolean {
        FusionLogger.printWithTag(TAG, "request url mimeType is $mimeType")
        return settingSupervisor.isCacheMimeType(mimeType)
    }

    override fun shouldInterceptRequest(view: BrowserView?, request: IWebResourceRequest?
    ): IWebResourceResponse? {
        val beginTime = System.currentTimeMillis()
        val interceptRequest = request?.url?.toString()
        val method = request?.method ?: ""
        FusionLogger.printWithTag(
            TAG,
            "shouldInterceptRequest enter ... , method is $method ,url is $interceptRequest"
        )

        try {
            // The MIME type is taken from the URL string alone, and a null URL gives an empty
            // type.
            val mimeType = interceptRequest?.let { MimeUtils.getMimeType(it) } ?: ""

            // Only GET is intercepted, and any other method returns early without a totalTime
            // being recorded.
            if (!method.equals("GET", true)) {
                FusionLogger.printWithTag(
                    TAG,
                    "can not intercept request ,because this request is not GET ... "
                )
                return super.shouldInterceptRequest(view, request)
            }

            // Copied into a new mutable list so the appends below leave the settings' list alone.
            // Entries end up in this order: configured interceptors, the offline interceptor, then
            // disk cache and MIME type.
            val interceptors = settingSupervisor.getInterceptors().toMutableList()
            if (settingSupervisor.getOfflineOpen()) {
                settingSupervisor.getOfflineInterceptor()?.also {
                    interceptors.add(it)
                }
            }

            // Both the view/URL check and the MIME check must pass, so other requests still run
            // the configured and offline interceptors but skip the disk cache.
            if (settingSupervisor.shouldInterceptView(view, interceptRequest)) {
                if (shouldInterceptMimeType(mimeType)) {
                    interceptors.add(DiskCacheInterceptor())
                    interceptors.add(MimeTypeInterceptor())
                }
            }

            request?.also {
                // The chain starts at index 0 with the wrapped request, and a null response falls
                // back to the base client at the return below.
                val wrappedRequest = WebRequestWrapper(it)
                val newResponse =
                    RealInterceptorChain(interceptors, 0, wrappedRequest)
                        .proceed(wrappedRequest)

                // ⚡️ 预加载统计
                try {
                    // When the current page's preload id is already preloaded, responses with
                    // source 2 or 3 are recorded with their body size. Otherwise, disk-cache hits
                    // (source 2, which is set by DiskCacheInterceptor) are queued under that
                    // preload id.
                    if (PreloadTask2.isEnabled && !TextUtils.isEmpty(interceptRequest) && newResponse != null) {
                        val preloadId = PreloadTask2.getPreloadId(fusionRuntimeInfo.pageInfo.pageId)
                        if (PreloadTask2.isPreloaded(preloadId)) {
                            if (newResponse.source == 3 || newResponse.source == 2)
                                PreloadTask2.recordCacheStat(preloadId, interceptRequest!!, newResponse.body?.size ?: 0, newResponse.source)
                        } else if (newResponse.source == 2) {
                            // The queue for a preload id is created once even when requests arrive
                            // concurrently, and a body of null counts as size 0.
                            PreloadTask2.preloadQueues.getOrPutConcurrent(preloadId) { ConcurrentLinkedQueue() }?.add(
                                H5ResItem(interceptRequest, newResponse.body?.size ?: 0)
                            )
                        }

                    }
                } catch (e: Exception) {
                    // Stat failures are only logged, so they never stop the response from being
                    // returned.
                    FusionLogger.printWithTag("[PreLoadBackground]", "add stat err: ${e.message}")
                }

                // A null response is reported as 4, and any other response is reported with its
                // own source value.
                fusionRuntimeInfo.reportResult(interceptRequest, if (newResponse == null) 4 else newResponse.source)
                it.stat?.totalTime = System.currentTimeMillis() - beginTime
                // totalTime is set before this return, because the shared line at the end is
                // reached only after an exception or when the request is null.
                return newResponse ?: super.shouldInterceptRequest(view, request)

            }
        } catch (t: Throwable) {
            // Any throwable from setup or the chain is logged and swallowed, and control falls
            // through to the default handling below.
            FusionLogger.printWithTag(
                TAG,
                "intercept request error:**************************${t.message} "
            )
            t.printStackTrace()
        }
        // Reached when the request is null or an exception was caught, so totalTime is still
        // recorded for a non-null request.
        request?.stat?.totalTime = System.currentTimeMillis() - beginTime
        return super.shouldInterceptRequest(view, request)
    }

    // 返回已有值；不存在时用 factory 创建并原子地放入（并发下以先放入者为准）
    private fun <K, V> ConcurrentHashMap<K, V>.getOrPutConcurrent(key: K, factory: () -> V): V {
        // ConcurrentHashMap holds no null values, so a null here means the key is absent.
        val existing = get(key)
        if (existing != null) return existing
        // Concurrent callers may each run the factory. putIfAbsent keeps the first stored value
        // and returns it to the losers, whose own queues are discarded.
        val created = factory()
        return putIfAbsent(key, created) ?: created
    }
}
