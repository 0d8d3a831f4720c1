package app.obtatro;

import java.util.Arrays;

/**
 * Holds per-slot counts; active while any count is positive.
 */
public class ActiveWindow {
    // active if ANY one of the 4 counts is > 0
    public static int[] counts =new int[4];

    /**
     * 900000 ms; the L suffix keeps the product in long arithmetic.
     */
    public static final long ACTIVE_WINDOW_MS = 15 * 60 * 1000L;

    public static long lastActiveTime = 0L;
    public static boolean flagged = false;

    public static boolean isActive() {
        // counts is public and not final, so a null array is treated as inactive.
        if (counts == null) return false;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] >0) return true;
        }
        return false;
    }

    public static void resetCounts() {
        Arrays.fill(counts, 0);
    }

}
