/*
 * One-method callback that receives a value of type T and carries a tag.
 */
package hybrid.common

interface ValueCallback<T> : TagSource {
    /**
     * 接受指定类型的值
     */
    fun onReceiveValue(value: T)
}
