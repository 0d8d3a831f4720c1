package app.obtatro;

import java.util.Random;

/**
 * a common way to sample events
 */
public class SampleGate {
    public static final Random random = new Random();

    /**
     *
     * @param value should range from 0 to 1000.
     * @return if true, then sample it and output, vice versa.
     */
    public static boolean isSampled(int value) {
        // value is per mille: 1000 or more always passes and 0 or less never does; nextInt(1000)
        // gives 0 to 999.
        if (value >= 1000) {
            return true;
        }

        if (value <= 0) {
            return false;
        }

        // i.e. 30 means 3% chance to hit the gate.
        return random.nextInt(1000) < value;
    }
}
