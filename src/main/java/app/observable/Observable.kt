/*
 * Defines a value holder that adds and removes observers and exposes a nullable value.
 */
package app.observable

interface Observable<T> {

    /**
     * 添加观察者的对象
     */
    fun addObserver(observer: Observer)

    /**
     * 删除观察者的对象
     */
    fun removeObserver(observer: Observer)

    /**
     * 获取对象中的值
     */
    fun getValue(): T?

}
