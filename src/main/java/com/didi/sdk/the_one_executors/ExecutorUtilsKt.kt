/*
 * Provides extension functions that wrap lambdas, Runnables and Callables in RunnableJobTask or
 * CallableJobTask objects, and helpers that swap a number for a default when a predicate matches.
 * It also holds shared integer constants for type and trace-session codes.
 */
package com.didi.sdk.the_one_executors

import executors.CallableJobTask
import executors.RunnableJobTask
import java.util.concurrent.Callable

fun (()->Unit).toJob(): RunnableJobTask{
    return RunnableJobTask(this)
}
fun Runnable.toJob(): RunnableJobTask{
    return RunnableJobTask(this)
}

// Negative values are replaced by the given default.
fun Int.safeNumLargeThan0(default:Int):Int = selectInt({it < 0},default)
/**
 * Zero counts as valid and comes back unchanged, so -3L gives the default while 0L stays 0L.
 */
fun Long.safeNumLargeThan0(default:Long):Long = selectLong({it < 0},default)

// Returns default when pre matches the receiver, otherwise the receiver itself.
fun Long.selectLong(pre:(n:Long)->Boolean, default:Long):Long{
    return if(pre.invoke(this)) default else this
}

/**
 * Int twin of selectLong; the predicate is invoked once on the receiver.
 */
fun Int.selectInt(pre:(n:Int)->Boolean, default:Int):Int{
    return if(pre.invoke(this)) default else this
}

fun <T> (()->T).toCall(): CallableJobTask<T> {
    return CallableJobTask(this)
}
fun <T> Callable<T>.toCall(): CallableJobTask<T> {
    return CallableJobTask(this)
}

const val TAG = "TheOneExecutors"

const val TYPE_CPU = 1

const val TYPE_IO = 2

const val TYPE_BACKUP = 3

const val TRACE_SESSION_ADD = 1
const val TRACE_SESSION_START = 2
const val TRACE_SESSION_END = 3
