package app.stats

/**
 * 事件上报接口
 */
interface EventReporter {

    /**
     * 上报事件
     *
     * @param key 事件key
     * @param info 事件包含信息
     */
    fun report(key: String, info: Map<String, Any>)
}
