/*
 * Turns one GNSS measurements event into a single text line for logging or upload. The line starts
 * with the current wall-clock millis and the nine receiver clock fields, all comma-separated. A
 * "|" follows, then one record per satellite measurement: 15 comma-separated values, each record
 * closed by ";". Optional values the device does not report are written as 9999, so every line
 * keeps fixed column positions.
 */
package gnss;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

public class GnssEventFormatter {
    /**
     * Measurement events only exist from API level 24, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String format(GnssMeasurementsEvent event) {
        StringBuilder sb = new StringBuilder();
        // Anything thrown is caught below, and the partly built text is still returned.
        try {
            // Wall-clock time goes first so the line can be matched to other logs; the receiver's
            // own clock is written later.
            sb.append(System.currentTimeMillis());
            sb.append(",");
            GnssClock gnssClock = event.getClock();
            // The 9999 placeholder keeps the field count fixed. With no bias reported the line
            // begins "<millis>,9999,".
            if (gnssClock.hasBiasNanos()) {
                sb.append(gnssClock.getBiasNanos());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            if (gnssClock.hasBiasUncertaintyNanos()) {
                sb.append(gnssClock.getBiasUncertaintyNanos());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            if (gnssClock.hasDriftNanosPerSecond()) {
                sb.append(gnssClock.getDriftNanosPerSecond());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            if (gnssClock.hasDriftUncertaintyNanosPerSecond()) {
                sb.append(gnssClock.getDriftUncertaintyNanosPerSecond());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            if (gnssClock.hasFullBiasNanos()) {
                sb.append(gnssClock.getFullBiasNanos());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            // The discontinuity count and the time in nanoseconds are always present, so they are
            // written without a has-check.
            sb.append(gnssClock.getHardwareClockDiscontinuityCount());
            sb.append(",");
            if (gnssClock.hasLeapSecond()) {
                sb.append(gnssClock.getLeapSecond());
            } else {
                sb.append("9999");
            }
            sb.append(",");
            sb.append(gnssClock.getTimeNanos());
            sb.append(",");
            if (gnssClock.hasTimeUncertaintyNanos()) {
                sb.append(gnssClock.getTimeUncertaintyNanos());
            } else {
                sb.append("9999");
            }
            sb.append("|");
            // With no measurements the output ends at "|". With two, it has the form "<clock>|<15
            // fields>;<15 fields>;", including a trailing ";".
            for (GnssMeasurement m : event.getMeasurements()) {
                // Fields with no has-method in this loop are appended as returned, without the
                // placeholder.
                sb.append(m.getAccumulatedDeltaRangeMeters());
                sb.append(",");
                sb.append(m.getAccumulatedDeltaRangeState());
                sb.append(",");
                if (m.hasCarrierFrequencyHz()) {
                    sb.append(m.getCarrierFrequencyHz());
                } else {
                    sb.append("9999");
                }
                sb.append(",");
                if (m.hasSnrInDb()) {
                    sb.append(m.getSnrInDb());
                } else {
                    sb.append("9999");
                }
                sb.append(",");
                sb.append(m.getAccumulatedDeltaRangeUncertaintyMeters());
                sb.append(",");
                sb.append(m.getCn0DbHz());
                sb.append(",");
                sb.append(m.getConstellationType());
                sb.append(",");
                sb.append(m.getMultipathIndicator());
                sb.append(",");
                sb.append(m.getPseudorangeRateMetersPerSecond());
                sb.append(",");
                sb.append(m.getPseudorangeRateUncertaintyMetersPerSecond());
                sb.append(",");
                sb.append(m.getReceivedSvTimeNanos());
                sb.append(",");
                sb.append(m.getReceivedSvTimeUncertaintyNanos());
                sb.append(",");
                sb.append(m.getState());
                sb.append(",");
                sb.append(m.getSvid());
                sb.append(",");
                sb.append(m.getTimeOffsetNanos());
                sb.append(";");
            }

        } catch (Exception e) {
            // The exception is wrapped in a new Throwable so the logged trace also shows this call
            // site.
            LogManager.getInstance().log("GNSSParser fail:" + Log.getStackTraceString(new Throwable(e)));
        }
        return sb.toString();
    }
}
