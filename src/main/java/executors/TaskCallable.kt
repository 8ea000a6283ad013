/*
 * Marker subtype of Callable that adds no members of its own.
 */
package executors

import java.util.concurrent.Callable

interface TaskCallable<T>: Callable<T> {
}
