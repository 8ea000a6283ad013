package message

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each posted event to the subscribers of its class (or a supertype), on the posting thread. */
object MessageBus {

    private class Subscriber(val type: Class<*>, val receiver: (Any) -> Unit)

    private val subscribers = CopyOnWriteArrayList<Subscriber>()

    @JvmStatic
    fun post(event: Any) {
        subscribers.filter { it.type.isInstance(event) }.forEach { it.receiver(event) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(type: Class<T>, receiver: (T) -> Unit): Any =
        Subscriber(type) { receiver(it as T) }.also { subscribers.add(it) }

    @JvmStatic
    fun unsubscribe(subscription: Any) {
        subscribers.remove(subscription)
    }
}
