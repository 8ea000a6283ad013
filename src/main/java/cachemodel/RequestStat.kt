package cachemodel

/** Timing and cache figures of one intercepted request, in milliseconds. */
class RequestStat {
    var cacheHit: Int = 0
    var cacheCheckTime: Long = 0
    var cachePutTime: Long = 0
    var totalTime: Long = 0
}
