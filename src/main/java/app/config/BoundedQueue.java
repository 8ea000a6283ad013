/*
 * A first-in, first-out queue that holds at most capacity items. When full, it evicts the oldest
 * items from the head to make room, and each evicted item is passed to an optional listener before
 * the new item is appended at the tail.
 */
package app.config;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    public interface EvictionListener<T> {
        void onEvicted(T item);
    }

    public Deque<T> items = new LinkedList<T>();

    public int capacity;

    public EvictionListener<T> evictionListener;

    /**
     * A non-positive argument leaves capacity at 0, so every add first empties the queue and it
     * then holds only the newest item.
     */
    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, EvictionListener<T> evictionListener) {
        this(capacity);
        if (evictionListener != null) {
            this.evictionListener = evictionListener;
        }
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    public T pollHead() {
        return items.pollFirst();
    }

    /**
     * Null items are ignored. Example: with capacity 3 and three items queued, the head is polled
     * and reported to the listener, then d is appended, so the size stays 3.
     */
    public void add(T d) {
        if (d != null) {
            while (!items.isEmpty() && items.size() >= capacity) {
                T item = items.poll();
                if (evictionListener != null) {
                    evictionListener.onEvicted(item);
                }
            }
            items.add(d);
        }
    }

    /**
     * Polls from head to tail, so the list is in insertion order and the queue is left empty.
     */
    public List<T> drainAll() {
        List<T> list = new ArrayList<T>(items.size());
        while (items.peek() != null) {
            list.add(items.poll());
        }
        return list;
    }

    public List<T> snapshot() {
        return new ArrayList<T>(items);
    }

    public T peekHead() {
        return items.peek();
    }

    public T peekTail() {
        return items.peekLast();
    }
}
