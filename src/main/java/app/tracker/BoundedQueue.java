package app.tracker;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    public Deque<T> deque;
    public int capacity;
    public EvictionListener<T> listener;

    public interface EvictionListener<T> {
        void onEvict(T object);
    }


    /**
     * A null listener leaves none set, and evictions then happen silently.
     */
    public BoundedQueue(int capacity, EvictionListener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.listener = listener;
        }
    }

    public BoundedQueue(int capacity) {
        deque = new LinkedList<T>();
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public void offer(T obj){
        // Nulls are rejected because drain stops at the first null it peeks.
        if (obj == null) {
            return;
        }

        // Items are evicted from the head, oldest first, until there is room, and each one is
        // passed to the listener. Example: with capacity 3 holding a, b, c, offering d evicts a.
        // A capacity left at 0 stops once the queue is empty, so the newest item is still kept.
        while (!deque.isEmpty() && deque.size() >= capacity) {
            T t = deque.poll();
            if (this.listener != null) {
                this.listener.onEvict(t);
            }
        }

        deque.add(obj);
    }

    public void clear() {
        deque.clear();
    }

    public List<T> drain(){
        List<T> list = new ArrayList<T>(deque.size());
        while (deque.peek() != null) {
            list.add(deque.poll());
        }
        return list;
    }

    public T poll    (){
        return deque.pollFirst();
    }

    public T peek(){
        return deque.peek();
    }

    public T    peekLast(){
        return deque.peekLast();
    }

    public int size() {
        return deque.size();
    }

    public List<T> toList() {
        return new ArrayList<T>(this.deque);
    }

}
