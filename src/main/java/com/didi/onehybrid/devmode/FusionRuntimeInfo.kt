package com.didi.onehybrid.devmode

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** What one page's container has seen: its id and where each resource came from. */
class FusionRuntimeInfo {
    class PageInfo(val pageId: String)

    val pageInfo = PageInfo(UUID.randomUUID().toString())

    /** Per resource URL, its source (fusion.OFFLINE, DISK, HTTP, SYSTEM). */
    val resourceSources = ConcurrentHashMap<String, Int>()

    fun reportResult(url: String?, source: Int) {
        if (url != null) {
            resourceSources[url] = source
        }
    }
}
