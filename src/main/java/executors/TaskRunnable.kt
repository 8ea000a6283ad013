/*
 * Marker subtype of Runnable that adds no members of its own.
 */
package executors

interface TaskRunnable: Runnable {
}
