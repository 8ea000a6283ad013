/*
 * A no-argument callable returning R; invoke lets instances be called as producer().
 */
package function

// R为返回值类型
interface Producer<R> : Function<R> {
    operator fun invoke(): R
}
