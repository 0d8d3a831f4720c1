/*
 * Keeps distance and duration figures for a route in one main window and in windows keyed by
 * pass-point index. Writes go through updateMainWindow and updateWindow, which accept values only
 * for a still-valid window and stamp the time via touch(). updateIndex moves the current index,
 * invalidating windows at or before it and refilling later ones from the Route config.
 * Integer.MIN_VALUE in either field of a window marks it invalid.
 */
package navi.route;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class RouteProgressTracker
{
    // Marks a window value as invalid
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
    public volatile int currentIndex = -1;
    public long lastUpdateTime;
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, Window> windows = new HashMap<>();
    public final Route config;
    @NonNull
    public final Window mainWindow;
    public boolean touched;

    /**
     * With fixedDistance positive the main window starts at that distance; otherwise it starts at
     * durationMinutes times 60, so 15 minutes gives 900. trafficDelay fills the duration in both
     * cases.
     */
    public RouteProgressTracker(Route config)
    {
        this.config = config;
        if (config.fixedDistance > 0) {
            this.mainWindow = new Window(-1, config.fixedDistance, config.trafficDelay);
        } else {
            this.mainWindow = new Window(-1, config.durationMinutes * 60, config.trafficDelay);
        }

    }

    /** Forgets every pass-point window and the current index, as for a route without pass points. */
    public void reset() {
        this.windows.clear();
        this.currentIndex = -1;
        this.touched = false;
    }

    public void clearWindows() {
        this.windows.clear();
    }

    public Window getMainWindow() {
        return this.mainWindow;
    }

    public void refreshMainWindow() {
        this.mainWindow.update(this.config.durationMinutes * 60, this.config.trafficDelay);
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public boolean isTouched() {
        return this.touched;
    }

    /**
     * Records that a window was written since the last updateIndex and stamps lastUpdateTime with
     * HWSystem.currentTime(); updateIndex clears the flag again.
     */
    public final void touch() {
        if (!this.touched) {
            this.touched = true;
        }

        this.lastUpdateTime = HWSystem.currentTime();
    }

    /**
     * Once the main window is invalid, writes are refused with false until refreshMainWindow
     * rewrites both fields.
     */
    public boolean updateMainWindow(int distance, int duration) {
        if (this.mainWindow.isInvalid()) {
            return false;
        } else {
            this.touch();
            RouteProgressTracker.Window.setDistance(this.mainWindow, distance);
            RouteProgressTracker.Window.setDuration(this.mainWindow, duration);
            return true;
        }
    }

    // Invalidates windows up to the given index and resets the ones after it
    public void updateIndex(int index) {
        // Example: index 2 with keys 1, 2 and 3 sets both fields of windows 1 and 2 to
        // Integer.MIN_VALUE and rewrites window 3 from the config; null values are skipped.
        this.touched = false;
        this.currentIndex = index;

        for (Map.Entry<Integer, Window> entry : this.windows.entrySet()) {
            RouteProgressTracker.Window window = entry.getValue();
            if (window == null) {
                continue;
            }
            if (entry.getKey().intValue() <= this.currentIndex) {
                RouteProgressTracker.Window.setDuration(window, Integer.MIN_VALUE);
                RouteProgressTracker.Window.setDistance(window, Integer.MIN_VALUE);
                continue;
            }
            window.update(this.config.durationMinutes * 60, this.config.trafficDelay);
        }

    }

    public RouteProgressTracker.Window getWindow(int key) {
        return this.windows.get(key);
    }

    /**
     * False for an absent key or an invalid window; such a window becomes writable again when a
     * later updateIndex is called with an index below its key.
     */
    public boolean updateWindow(int key, int distance, int duration) {
        RouteProgressTracker.Window window = this.windows.get(key);
        if (window != null && !window.isInvalid()) {
            this.touch();
            RouteProgressTracker.Window.setDuration(window, duration);
            RouteProgressTracker.Window.setDistance(window, distance);
            return true;
        } else {
            return false;
        }
    }

    public static class Window {
        public final int offset;
        public int distance;
        public int duration;

        public Window(int offset, int distance, int duration) {
            this.offset = offset;
            this.distance = distance;
            this.duration = duration;
        }

        /**
         * The static setters return the value written and skip the validity check, which is how
         * updateIndex invalidates a window.
         */
        public static int setDuration(RouteProgressTracker.Window window, int duration) {
            window.duration = duration;
            return duration;
        }

        public static int setDistance(RouteProgressTracker.Window window, int distance) {
            window.distance = distance;
            return distance;
        }

        public void update(int distance, int duration) {
            this.distance = distance;
            this.duration = duration;
        }

        public int getOffset() {
            return this.offset;
        }

        /**
         * Returns 0 while the window is invalid; isInvalid is the way to tell that case from a
         * real zero.
         */
        public int getDistance() {
            return this.isInvalid() ? 0 : this.distance;
        }

        public boolean isInvalid() {
            return this.distance == Integer.MIN_VALUE || this.duration == Integer.MIN_VALUE;
        }

        public int getDuration() {
            return this.isInvalid() ? 0 : this.duration;
        }
    }
}
