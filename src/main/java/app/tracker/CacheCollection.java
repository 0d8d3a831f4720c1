/*
 * Keeps a time-ordered cache of track samples in a thread-safe queue. Each new sample is checked
 * against the last admitted one: first for a minimum time gap, then for a repeated timestamp.
 * After a sample is admitted, TrackUtils.trimExpired is run with expiryMillis, and latest is
 * updated so the next check compares against it. Readers can take the newest samples by count
 * (getRecent), a time window (getInRange), a copy (snapshot), or everything at once with removal
 * (drain).
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TrackData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import util.TrackLogger;
import util.TrackUtils;

public class CacheCollection<T extends TrackData> {


    public static final String LOG_TAG = "CacheCollection";
    /**
     * ConcurrentLinkedQueue keeps insertion order and allows iteration while other threads add or
     * poll. Its size() walks the whole queue, so each call costs time in proportion to the number
     * of items.
     */
    public Queue<T> queue = new ConcurrentLinkedQueue<T>();
    /**
     * Zero or less turns the interval check in isIntervalOk off.
     */
    public long minIntervalMillis = 0;
    public long expiryMillis;
    /**
     * This is the last admitted sample. clear() and drain() leave it set, so after either one new
     * samples are still compared against it.
     */
    public T latest;
    /**
     * The one-argument constructor sets this to true. When it is false, a sample whose timestamp
     * equals latest's is dropped.
     */
    public boolean allowDuplicate;

    public CacheCollection(long expiryMillis) {
        this(expiryMillis, true);
    }

    public CacheCollection(long expiryMillis, boolean allowDuplicate) {
        this.expiryMillis = expiryMillis;
        this.allowDuplicate = allowDuplicate;
    }

    /**
     * 通过间隔和重复检查后加入队列，并清理队列中超过expiryMillis的元素。
     */
    public void add(T track) {
        if (track == null) {
            return;
        }
        // Both checks compare against latest, which is updated only after admission, so a rejected
        // sample never becomes the reference.
        if (!isIntervalOk(track)) {
            return;
        }
        if (!isDifferentFromLatest(track)) {
            return;
        }
        queue.add(track);
        TrackUtils.trimExpired(queue, expiryMillis);
        latest = track;
    }

    public int size() {
        return queue.size();
    }

    public void clear() {
        queue.clear();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public List<T> getRecent(int limit) {
        List<T> list = new ArrayList<T>(limit);
        // Example: with 5 items and limit 3, skip is 2, so the 3rd to 5th items are returned. With
        // limit 10, skip is 0 and all 5 are returned. A negative limit makes the ArrayList
        // constructor throw IllegalArgumentException.
        int skip = queue.size() - limit;
        if (skip < 0) {
            skip = 0;
        }
        int count = 0;
        for (T t : queue) {
            count++;
            if (count > skip) {
                list.add(t);
            }
        }
        return list;
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public void setAllowDuplicate(boolean allow) {
        this.allowDuplicate = allow;
    }

    public final boolean isDifferentFromLatest(@NonNull T newest) {
        if(allowDuplicate){
            return true;
        }
        if (latest == null) {
            return true;
        }
        // Only timestamps are compared, so two different samples with the same time count as
        // duplicates.
        if (newest.getTimeStamp() == latest.getTimeStamp()) {
            return false;
        }
        return true;
    }

    /**
     * drain queue and clear.
     */
    public List<T> drain() {
        List<T> ret = new LinkedList<T>();
        // Polls until the queue is empty instead of copying and then clearing, so each item is
        // removed only once even if other threads poll concurrently. Items added during the loop
        // may also be returned.
        while (true) {
            T elem = queue.poll();
            if (elem == null) {
                break;
            }
            ret.add(elem);
        }
        return ret;
    }

    /**
     * get old track
     */
    public T peekOldest() {
        return queue.peek();
    }

    /**
     * 获取[startTimestamp, endTimestamp)区间内的数据
     */
    public List<T> getInRange(long startTimestamp, long endTimestamp) {
        TrackLogger.log("[" + LOG_TAG + "] startMillis: " + startTimestamp + " endMillis: " + endTimestamp + " size: " + queue.size());
        List<T> ret = new LinkedList<T>();
        // Start is inclusive and end is exclusive. Bounds of zero or less, or an empty or reversed
        // range, return an empty list. Example: start 1000 and end 1000 returns nothing.
        if (startTimestamp <= 0 || endTimestamp <= 0 || endTimestamp <= startTimestamp) {
            return ret;
        }
        // The whole queue is scanned without stopping early, so samples whose timestamps are out
        // of order are still matched.
        for (T item : queue) {
            if (item.getTimeStamp() < startTimestamp) {
                continue;
            }
            if (item.getTimeStamp() >= endTimestamp) {
                continue;
            }
            ret.add(item);
        }
        return ret;
    }

    /**
     * 获取cache里最旧时间跟现在的时间比较，是否超出了指定的cacheMillis时间
     *
     * @return true - 过期，false - 未过期
     */
    public boolean isExpired(long expectCacheMillis) {
        T item = peekOldest();
        if (item != null) {
            // Only the head is checked, and it is the oldest only if samples were added in
            // timestamp order. An empty cache is never expired. Example: a head stamped 6000 ms
            // ago with expectCacheMillis 5000 returns true.
            if (System.currentTimeMillis() - item.getTimeStamp() >= expectCacheMillis) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取最新加入的数据
     */
    @Nullable
    public T getLatest() {
        return latest;
    }

    public final boolean isIntervalOk(@NonNull T newest) {
        if (minIntervalMillis <= 0) {// no need to check
            return true;
        }
        if (latest == null) {// no need to check
            return true;
        }
        long diff = newest.getTimeStamp() - latest.getTimeStamp();
        // A sample stamped at or before latest passes. Example: with a minimum of 1000 and latest
        // at 5000, a sample at 5400 is rejected, while samples at 6000 and 4800 pass.
        if (diff <= 0) {
            return true;
        }
        if (diff >= minIntervalMillis) {
            return true;
        }
        return false;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public List<T> snapshot() {
        List<T> ret = new ArrayList<T>(queue);
        return ret;
    }
}
