/*
 * Wraps a LogSink and passes every logging, configuration and flush call straight through to it,
 * adding no formatting, filtering or buffering of its own. The delegate is fixed at construction
 * and defaults to a ConsoleLogger, so changing where output goes means passing a different
 * LogSink, not editing these methods. The one extra rule is in configure, which checks the context
 * before handing the config on through setConfig. A lazily created shared instance is offered
 * through getInstance for callers that do not build their own.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects

/**
 * Logger employs a slave object to implement its functionality.
 */
class Logger(private val slave: LogSink = ConsoleLogger()) : LogSink {

    /**
     * Arguments reach the delegate untouched, nulls included, so what happens with a null tag,
     * message or throwable is decided by the delegate, and any exception it throws reaches the
     * caller.
     */
    override fun logTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logTaggedThrowable(tag, msg, tr)
    }

    /**
     * Forwards the config with no validation, so a direct call skips the context check in
     * configure; code that needs that check should go through configure.
     */
    override fun setConfig(config: LogConfig) {
        slave.setConfig(config)
    }

    override fun logDebugTagged(tag: String?, msg: String?) {
        slave.logDebugTagged(tag, msg)
    }

    /**
     * Validates first and only then delegates, so a rejected config never reaches the delegate and
     * it receives no new settings.
     */
    fun configure(config: LogConfig) {
        // Throws NullPointerException with this message when context is null; for example, a
        // LogConfig whose context is null fails here and the setConfig call below never runs. Only
        // context is checked here; everything else in the config is passed on as given.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        setConfig(config)
    }

    override fun logInfoDefault(msg: String?) {
        slave.logInfoDefault(msg)
    }

    override fun logDebugDefault(msg: String?) {
        slave.logDebugDefault(msg)
    }

    override fun logVerboseTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logVerboseTaggedThrowable(tag, msg, tr)
    }

    override fun logVerboseTagged(tag: String?, msg: String?) {
        slave.logVerboseTagged(tag, msg)
    }

    override fun logWarnDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logWarnDefaultThrowable(msg, tr)
    }

    override fun logErrorDefault(msg: String?) {
        slave.logErrorDefault(msg)
    }

    /**
     * The wrapper holds no buffer of its own, so flushing is entirely the delegate's job and
     * nothing local needs draining before or after the call.
     */
    override fun flush() {
        slave.flush()
    }

    override fun logVerboseDefault(msg: String?) {
        slave.logVerboseDefault(msg)
    }

    override fun logErrorTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logErrorTaggedThrowable(tag, msg, tr)
    }

    override fun logInfoDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logInfoDefaultThrowable(msg, tr)
    }

    /**
     * logInfoThrowable and logInfoDefaultThrowable are distinct members that each forward by name,
     * so any difference between them comes only from the delegate.
     */
    override fun logInfoThrowable(msg: String?, tr: Throwable?) {
        slave.logInfoThrowable(msg, tr)
    }

    override fun logWarnTagged(tag: String?, msg: String?) {
        slave.logWarnTagged(tag, msg)
    }

    override fun logAssertDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logAssertDefaultThrowable(msg, tr)
    }

    override fun logFatalDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logFatalDefaultThrowable(msg, tr)
    }

    override fun logErrorTagged(tag: String?, msg: String?) {
        slave.logErrorTagged(tag, msg)
    }

    override fun logFatalTagged(tag: String?, msg: String?) {
        slave.logFatalTagged(tag, msg)
    }

    override fun logWtfTagged(tag: String?, msg: String?) {
        slave.logWtfTagged(tag, msg)
    }

    override fun logFatalDefault(msg: String?) {
        slave.logFatalDefault(msg)
    }

    /**
     * The Alt, AltTwo, Plain and Two variants are separate LogSink members; each goes to the
     * member of the same name on the delegate instead of being folded into a base variant, so
     * renaming or merging one here would change which delegate method runs.
     */
    override fun logVerboseDefaultAlt(msg: String?) {
        slave.logVerboseDefaultAlt(msg)
    }

    override fun logErrorDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logErrorDefaultThrowable(msg, tr)
    }

    override fun logTraceTagged(tag: String?, msg: String?) {
        slave.logTraceTagged(tag, msg)
    }

    override fun logNoticeDefault(msg: String?) {
        slave.logNoticeDefault(msg)
    }

    override fun logNoticeTagged(tag: String?, msg: String?) {
        slave.logNoticeTagged(tag, msg)
    }

    override fun logTraceDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logTraceDefaultThrowable(msg, tr)
    }

    override fun logNoticeTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logNoticeTaggedThrowable(tag, msg, tr)
    }

    override fun logDebugDefaultAlt(msg: String?) {
        slave.logDebugDefaultAlt(msg)
    }

    override fun logInfoTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logInfoTaggedThrowable(tag, msg, tr)
    }

    override fun logDebugTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logDebugTaggedThrowable(tag, msg, tr)
    }

    override fun logTraceTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logTraceTaggedThrowable(tag, msg, tr)
    }

    override fun logInfoDefaultAlt(msg: String?) {
        slave.logInfoDefaultAlt(msg)
    }

    override fun logVerboseDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logVerboseDefaultThrowable(msg, tr)
    }

    override fun logAssertDefault(msg: String?) {
        slave.logAssertDefault(msg)
    }

    override fun logErrorDefaultAlt(msg: String?) {
        slave.logErrorDefaultAlt(msg)
    }

    override fun logTraceDefault(msg: String?) {
        slave.logTraceDefault(msg)
    }

    override fun logTraceDefaultThrowableAlt(msg: String?, tr: Throwable?) {
        slave.logTraceDefaultThrowableAlt(msg, tr)
    }

    override fun logFatalDefaultAlt(msg: String?) {
        slave.logFatalDefaultAlt(msg)
    }

    override fun logWarnDefaultThrowableAlt(msg: String?, tr: Throwable?) {
        slave.logWarnDefaultThrowableAlt(msg, tr)
    }

    override fun logErrorDefaultThrowableAlt(msg: String?, tr: Throwable?) {
        slave.logErrorDefaultThrowableAlt(msg, tr)
    }

    override fun logNoticeDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logNoticeDefaultThrowable(msg, tr)
    }

    override fun logNoticeDefaultThrowableAlt(msg: String?, tr: Throwable?) {
        slave.logNoticeDefaultThrowableAlt(msg, tr)
    }

    override fun logFatalTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logFatalTaggedThrowable(tag, msg, tr)
    }

    override fun logTaggedThrowableAlt(tag: String?, msg: String?, tr: Throwable?) {
        slave.logTaggedThrowableAlt(tag, msg, tr)
    }

    override fun logDebugDefaultThrowableAlt(msg: String?, tr: Throwable?) {
        slave.logDebugDefaultThrowableAlt(msg, tr)
    }

    override fun logNoticeDefaultAlt(msg: String?) {
        slave.logNoticeDefaultAlt(msg)
    }

    override fun logWtfDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logWtfDefaultThrowable(msg, tr)
    }

    override fun logWtfTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logWtfTaggedThrowable(tag, msg, tr)
    }

    override fun logWtfDefaultThrowableAlt(msg: String?, tr: Throwable?) {
        slave.logWtfDefaultThrowableAlt(msg, tr)
    }

    override fun logWtfDefault(msg: String?) {
        slave.logWtfDefault(msg)
    }

    override fun logAssertTaggedThrowable(tag: String?, msg: String?, tr: Throwable?) {
        slave.logAssertTaggedThrowable(tag, msg, tr)
    }

    override fun logAssertTagged(tag: String?, msg: String?) {
        slave.logAssertTagged(tag, msg)
    }

    /**
     * logDefaultThrowable and logDefault carry no level in their names; they forward like the
     * rest, and the level used, if any, is set by the delegate.
     */
    override fun logDefaultThrowable(msg: String?, tr: Throwable?) {
        slave.logDefaultThrowable(msg, tr)
    }

    override fun logErrorTaggedThrowableAlt(tag: String?, msg: String?, tr: Throwable?) {
        slave.logErrorTaggedThrowableAlt(tag, msg, tr)
    }

    override fun logWarnDefaultAlt(msg: String?) {
        slave.logWarnDefaultAlt(msg)
    }

    override fun logWarnTaggedThrowableAlt(tag: String?, msg: String?, tr: Throwable?) {
        slave.logWarnTaggedThrowableAlt(tag, msg, tr)
    }

    override fun logTraceTaggedAlt(tag: String?, msg: String?) {
        slave.logTraceTaggedAlt(tag, msg)
    }

    override fun logInfoTaggedThrowableAlt(tag: String?, msg: String?, tr: Throwable?) {
        slave.logInfoTaggedThrowableAlt(tag, msg, tr)
    }

    override fun logDebugTaggedThrowableAlt(tag: String?, msg: String?, tr: Throwable?) {
        slave.logDebugTaggedThrowableAlt(tag, msg, tr)
    }

    override fun logVerboseTaggedThrowableAlt(tag: String?, msg: String?, tr: Throwable?) {
        slave.logVerboseTaggedThrowableAlt(tag, msg, tr)
    }

    override fun logTraceTaggedThrowableAlt(tag: String?, msg: String?, tr: Throwable?) {
        slave.logTraceTaggedThrowableAlt(tag, msg, tr)
    }

    override fun logNoticeTaggedAlt(tag: String?, msg: String?) {
        slave.logNoticeTaggedAlt(tag, msg)
    }

    override fun logWtfTaggedAlt(tag: String?, msg: String?) {
        slave.logWtfTaggedAlt(tag, msg)
    }

    override fun logAssertTaggedAlt(tag: String?, msg: String?) {
        slave.logAssertTaggedAlt(tag, msg)
    }

    override fun logNoticeDefaultAltTwo(msg: String?) {
        slave.logNoticeDefaultAltTwo(msg)
    }

    override fun logVerboseTaggedPlain(tag: String?, msg: String?) {
        slave.logVerboseTaggedPlain(tag, msg)
    }

    override fun logWarnTaggedPlain(tag: String?, msg: String?) {
        slave.logWarnTaggedPlain(tag, msg)
    }

    /**
     * Like logInfoThrowable, this has neither Default nor Tagged in its name, yet it remains a
     * separate forward from logDebugDefaultThrowableAlt and the tagged forms.
     */
    override fun logDebugThrowable(msg: String?, tr: Throwable?) {
        slave.logDebugThrowable(msg, tr)
    }

    override fun logDebugTaggedPlain(tag: String?, msg: String?) {
        slave.logDebugTaggedPlain(tag, msg)
    }

    override fun logDefault(msg: String?) {
        slave.logDefault(msg)
    }

    override fun logErrorTaggedThrowableTwo(tag: String?, msg: String?, tr: Throwable?) {
        slave.logErrorTaggedThrowableTwo(tag, msg, tr)
    }

    override fun logErrorTaggedPlain(tag: String?, msg: String?) {
        slave.logErrorTaggedPlain(tag, msg)
    }

    /**
     * Because every method only forwards, adding a member to LogSink means adding one more forward
     * here that passes the same arguments in the same order.
     */
    override fun logInfoTagged(tag: String?, msg: String?) {
        slave.logInfoTagged(tag, msg)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write Logger.getInstance() instead of going through
         * Companion; every call returns the same object.
         */
        @JvmStatic
        fun getInstance(): Logger {
            return SingletonHolder.defaultLogger
        }
    }

    /**
     * Keeping the instance in a nested object delays its creation until getInstance first touches
     * it, and JVM class initialization builds it only once even when the first calls arrive on
     * several threads at the same time.
     */
    private object SingletonHolder {
        /**
         * Uses the default ConsoleLogger delegate, and this class applies no config to it until
         * configure or setConfig is called on it. Loggers built with the constructor are separate
         * from this one, so configuring one leaves the other unchanged.
         */
        val defaultLogger = Logger()
    }
}
