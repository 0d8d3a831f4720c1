// Stand-in for the navigation SDK's bounded cache (com.didi.hawaii.utils.FixedSizeCache): keeps the newest
// items up to its capacity, dropping the oldest.
package com.didi.hawaii.utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FixedSizeCache<T> {
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public FixedSizeCache(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(T item) {
        if (capacity <= 0) {
            return;
        }
        while (items.size() >= capacity) {
            items.pollFirst();
        }
        items.addLast(item);
    }

    /** Oldest first. */
    public synchronized List<T> toList() {
        return new ArrayList<>(items);
    }

    public synchronized void clear() {
        items.clear();
    }
}
