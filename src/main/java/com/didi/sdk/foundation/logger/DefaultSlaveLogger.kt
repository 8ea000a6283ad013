/*
 * Adapts the LogSink call surface onto SlaveLogger's level-specific methods, such as logTrace,
 * logDebug and logError, and holds no state of its own. Each override forwards to exactly one
 * superclass method of the matching level, always passing tag, message and throwable in that
 * order. Message-only and message-with-throwable overloads fix the tag to the literal "default".
 * Tag-plus-message overloads send null for the throwable. No overload here accepts both a tag and
 * a throwable, so a tagged message cannot carry an exception through this class.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * [LogSink] backed by [SlaveLogger]; calls without a tag are logged under the "default" tag.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultSlaveLogger : SlaveLogger(), LogSink {

    /**
     * The caller's tag goes through unchanged, so a null tag reaches logTrace as null rather than
     * being swapped for "default"; only the overloads without a tag parameter supply that literal.
     */
    override fun trace(tag: String?, msg: String?) {
        super.logTrace(tag, msg, null)
    }

    override fun notice(msg: String?) {
        super.logNotice("default", msg, null)
    }

    override fun trace(msg: String?) {
        super.logTrace("default", msg, null)
    }

    override fun fatal(tag: String?, msg: String?) {
        super.logFatal(tag, msg, null)
    }

    /**
     * Forwards the throwable as given; for example info("x", e) becomes logInfo("default", "x",
     * e), so the exception is logged only under the default tag.
     */
    override fun info(msg: String?, throwable: Throwable?) {
        super.logInfo("default", msg, throwable)
    }

    /**
     * The one-letter d shares logDebug with debug, so d("x") and debug("x", null) reach the
     * superclass with identical arguments.
     */
    override fun d(msg: String?) {
        super.logDebug("default", msg, null)
    }

    /**
     * e maps to logError, the same target as error, so both naming styles land at one level.
     */
    override fun e(msg: String?) {
        super.logError("default", msg, null)
    }

    override fun critical(msg: String?) {
        super.logCritical("default", msg, null)
    }

    override fun alert(msg: String?, throwable: Throwable?) {
        super.logAlert("default", msg, throwable)
    }

    /**
     * i is the tagged counterpart of info and also calls logInfo, passing null for the throwable.
     */
    override fun i(tag: String?, msg: String?) {
        super.logInfo(tag, msg, null)
    }

    override fun notice(tag: String?, msg: String?) {
        super.logNotice(tag, msg, null)
    }

    override fun notice(msg: String?, throwable: Throwable?) {
        super.logNotice("default", msg, throwable)
    }

    override fun emergency(msg: String?, throwable: Throwable?) {
        super.logEmergency("default", msg, throwable)
    }

    override fun severe(tag: String?, msg: String?) {
        super.logSevere(tag, msg, null)
    }

    override fun fine(tag: String?, msg: String?) {
        super.logFine(tag, msg, null)
    }

    override fun severe(msg: String?) {
        super.logSevere("default", msg, null)
    }

    override fun alert(tag: String?, msg: String?) {
        super.logAlert(tag, msg, null)
    }

    override fun finer(msg: String?) {
        super.logFiner("default", msg, null)
    }

    override fun verbose(msg: String?, throwable: Throwable?) {
        super.logVerbose("default", msg, throwable)
    }

    override fun finer(tag: String?, msg: String?) {
        super.logFiner(tag, msg, null)
    }

    override fun finest(msg: String?) {
        super.logFinest("default", msg, null)
    }

    override fun config(tag: String?, msg: String?) {
        super.logConfig(tag, msg, null)
    }

    override fun warn(msg: String?, throwable: Throwable?) {
        super.logWarn("default", msg, throwable)
    }

    override fun verbose(msg: String?) {
        super.logVerbose("default", msg, null)
    }

    override fun alert(msg: String?) {
        super.logAlert("default", msg, null)
    }

    override fun critical(msg: String?, throwable: Throwable?) {
        super.logCritical("default", msg, throwable)
    }

    override fun audit(msg: String?) {
        super.logAudit("default", msg, null)
    }

    override fun emergency(msg: String?) {
        super.logEmergency("default", msg, null)
    }

    override fun assertion(msg: String?) {
        super.logAssertion("default", msg, null)
    }

    override fun audit(msg: String?, throwable: Throwable?) {
        super.logAudit("default", msg, throwable)
    }

    override fun fatal(msg: String?) {
        super.logFatal("default", msg, null)
    }

    /**
     * error with a throwable uses logError, the method that e also reaches, and keeps the default
     * tag.
     */
    override fun error(msg: String?, throwable: Throwable?) {
        super.logError("default", msg, throwable)
    }

    override fun finest(msg: String?, throwable: Throwable?) {
        super.logFinest("default", msg, throwable)
    }

    override fun config(msg: String?, throwable: Throwable?) {
        super.logConfig("default", msg, throwable)
    }

    override fun debug(msg: String?, throwable: Throwable?) {
        super.logDebug("default", msg, throwable)
    }

    override fun warn(msg: String?) {
        super.logWarn("default", msg, null)
    }

    override fun assertion(msg: String?, throwable: Throwable?) {
        super.logAssertion("default", msg, throwable)
    }

    override fun severe(msg: String?, throwable: Throwable?) {
        super.logSevere("default", msg, throwable)
    }

    override fun config(msg: String?) {
        super.logConfig("default", msg, null)
    }

    override fun audit(tag: String?, msg: String?) {
        super.logAudit(tag, msg, null)
    }

    override fun fine(msg: String?, throwable: Throwable?) {
        super.logFine("default", msg, throwable)
    }

    override fun info(msg: String?) {
        super.logInfo("default", msg, null)
    }

    override fun critical(tag: String?, msg: String?) {
        super.logCritical(tag, msg, null)
    }

    override fun fatal(msg: String?, throwable: Throwable?) {
        super.logFatal("default", msg, throwable)
    }

    override fun finest(tag: String?, msg: String?) {
        super.logFinest(tag, msg, null)
    }

    override fun assertion(tag: String?, msg: String?) {
        super.logAssertion(tag, msg, null)
    }

    override fun emergency(tag: String?, msg: String?) {
        super.logEmergency(tag, msg, null)
    }

    override fun fine(msg: String?) {
        super.logFine("default", msg, null)
    }

    /**
     * v and w below follow the same short-name pattern, reaching logVerbose and logWarn
     * respectively with the caller's tag.
     */
    override fun v(tag: String?, msg: String?) {
        super.logVerbose(tag, msg, null)
    }

    override fun w(tag: String?, msg: String?) {
        super.logWarn(tag, msg, null)
    }

    override fun trace(msg: String?, throwable: Throwable?) {
        super.logTrace("default", msg, throwable)
    }

    override fun d(tag: String?, msg: String?) {
        super.logDebug(tag, msg, null)
    }

    override fun e(tag: String?, msg: String?) {
        super.logError(tag, msg, null)
    }

    /**
     * Like every message-with-throwable overload here, the tag is fixed to "default" and the
     * throwable is forwarded unchanged.
     */
    override fun finer(msg: String?, throwable: Throwable?) {
        super.logFiner("default", msg, throwable)
    }
}
