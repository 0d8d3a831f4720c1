/*
 * Keeps a filtered track of system locations for reuse as a cache, gated by a feature flag in the
 * remote parameters read at construction. addLocation is the entry point: it stores each valid raw
 * Location, converts it to a DIDILocation, ages out and caps both DIDILocation lists, then lets
 * tryAddLocation decide whether the point joins the accepted track in locations or, when rejected,
 * the side list recentLocations. getLastLocation returns the newest accepted point only once
 * enough have gathered. All three lists share one ReentrantLock; each helper takes it itself, and
 * because the lock is reentrant they can be called while tryAddLocation already holds it.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class DIDISystemLocationMultiCache {

    public final LinkedList<DIDILocation> locations = new LinkedList<>();

    public final LinkedList<DIDILocation> recentLocations = new LinkedList<>();

    public final LinkedList<Location> rawLocations = new LinkedList<>(); //最近的原始定位点

    /**
     * The reference is taken once in the constructor; every flag and limit used below is read from
     * it.
     */
    public final ApolloProxy.SysLocCacheParams params;

    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Volatile so that the double-checked read in getInstance sees a fully constructed object from
     * other threads.
     */
    public static volatile DIDISystemLocationMultiCache instance;

    private DIDISystemLocationMultiCache() {
        params = ApolloProxy.getSysLocCacheParams();
    }

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    public void addLocation(Location original) {
        //特性控制
        if (!params.enabled) {
            return;
        }
        if (!Utils.isValidLocation(original)) {
            LogHelper.debug("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }
        // The trim runs before the add, so the list can hold one more than the limit: with
        // maxRawCount 5 it is cut to 5, then the add makes 6.
        trimRawLocations(this.rawLocations, params.maxRawCount);
        lock.lock();
        try {
            this.rawLocations.add(original);
        } finally {
            lock.unlock();
        }

        // The converted point is tagged with provider "gps" and the current wall-clock time.
        DIDILocation converted = DIDILocation.fromLocation(original, "gps", 1, System.currentTimeMillis());
        trimLocations(this.locations, params.maxCount, params.maxAgeLocations);
        trimLocations(this.recentLocations, params.maxCount, params.maxAgeRecent);
        try {
            // A false result means the point passed the minimum-distance step but failed the speed
            // or recent-proximity check; such points go to recentLocations, where the next call's
            // proximity check reads them. An IllegalStateException drops the point from both
            // lists.
            if (!tryAddLocation(converted)) {
                lock.lock();
                try {
                    this.recentLocations.add(converted);
                } finally {
                    lock.unlock();
                }
            }
        } catch (IllegalStateException e) {
            LogHelper.debug("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        }
    }


    public final boolean tryAddLocation(DIDILocation location) throws IllegalStateException {
        lock.lock();
        try {
            // The first point is stored only if its accuracy exceeds params.minAccuracy, but true
            // is returned either way, so a first point that is not stored never reaches
            // recentLocations.
            if (this.locations.isEmpty()) {
                if (location.getAccuracy() > params.minAccuracy) {
                    this.locations.add(location);
                }
                return true;
            }
            final DIDILocation last = peekLast(this.locations);
            if (last == null) {
                throw new IllegalStateException("lastLocation is null");
            }
            double dist = EvilTransform.calculateDistance(last.getLatitude(), last.getLongitude(),
                    location.getLatitude(), location.getLongitude());
            // Integer division truncates to whole seconds: 2500 ms becomes 2.
            long timeInterval = (location.getTime() - last.getTime()) / 1000;
            if (timeInterval < 0) {
                throw new IllegalStateException("location time back=" + timeInterval);
            }
            //最小距离限制。在距离小于一定阈值，直接替换最后点
            if (dist < params.minDistance) {
                // The count stays the same; the track's tail just moves to the newer point.
                replaceLast(this.locations, location);
                return true;
            }
            // A zero interval is treated as one second: a jump of 30 distance units within the
            // same second gives speed 30, while the same jump over 10 s gives 3.
            double speed = dist / (0 == timeInterval ? 1 : timeInterval);
            if (speed < params.maxSpeed) {
                if (params.recentCheckCount <= 0) {
                    this.locations.add(location);
                    return true;
                }
                DIDILocation recentLocation = peekLast(this.recentLocations);
                if (recentLocation == null) {
                    this.locations.add(location);
                    return true;
                }
                // The point is rejected when it lies strictly closer to the last rejected point
                // than to the last accepted one, e.g. 5 away from the recent point versus 20 from
                // the track; a speed at or above maxSpeed also falls through to false.
                if (!(EvilTransform.calculateDistance(recentLocation.getLatitude(), recentLocation.getLongitude(),
                        location.getLatitude(), location.getLongitude()) < dist)) {
                    this.locations.add(location);
                    return true;
                }

            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    public DIDILocation getLastLocation() {
        // Returns null until at least params.minSize points are accepted; with minSize 3 and two
        // stored points the result is null.
        if (this.locations.size() >= params.minSize) {
            return peekLast(this.locations);
        }
        return null;
    }

    /**
     * Does nothing on an empty container, so no point is added in that case.
     */
    public final void replaceLast(final LinkedList<DIDILocation> container, DIDILocation location) {
        lock.lock();
        try {
            if (!container.isEmpty()) {
                container.removeLast();
                container.add(location);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * rawLocations is left alone here; clearRawLocations empties it separately.
     */
    public void clearCache() {
        lock.lock();
        try {
            this.locations.clear();
            this.recentLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Age pass first, then count pass; because add appends, the head is the oldest, so with
     * maxCount 10 and 12 points the two earliest are removed.
     */
    public final void trimLocations(final LinkedList<DIDILocation> container, int maxCount, int maxAgeSec) {
        lock.lock();
        try {
            final long now = SystemClock.elapsedRealtime();
            Iterator<DIDILocation> it = container.iterator();
            while (it.hasNext()) {
                // ages are in milliseconds, the limit in seconds
                if (now - it.next().getElapsedTime() > maxAgeSec * 1000L) {
                    it.remove();
                }
            }
            while (container.size() > maxCount) {
                container.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * The copy is made under the lock so callers can iterate it without holding the lock.
     */
    public ArrayList<Location> copyRawLocations() {
        lock.lock();
        try {
            return new ArrayList<>(rawLocations);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null on an empty list, which tryAddLocation uses to spot a missing anchor point or
     * an empty recent list.
     */
    public final DIDILocation peekLast(final LinkedList<DIDILocation> list) {
        lock.lock();
        try {
            return list.size() > 0 ? list.getLast() : null;
        } finally {
            lock.unlock();
        }
    }

    public void clearRawLocations() {
        lock.lock();
        try {
            rawLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    public final void trimRawLocations(final LinkedList<Location> container, int maxCount) {
        lock.lock();
        try {
            while (container.size() > maxCount) {
                container.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }
}
