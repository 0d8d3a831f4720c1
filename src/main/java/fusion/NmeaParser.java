/*
 * Keeps the last few NMEA GGA sentences and reports the HDOP of the newest one, but only when that
 * sentence's position matches the last location set from outside. parse keeps only messages
 * starting with "$G" whose type after the talker ID is GGA, and appends them to a bounded
 * copy-on-write list. setLastLocation records the reference fix. getHdop converts the newest
 * sentence's degree-minute coordinates, applies the hemisphere signs and GeoConverter, and
 * requires both axes to fall within 1e-6 of that fix. clear resets both the list and the location.
 */
package fusion;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import geo.GeoConverter;

/**
 * nmea 消息解析, 负责提供 hdop
 */
public class NmeaParser {
    public Context context = null;

    public CopyOnWriteArrayList<NmeaMessage> nmeaMessages = new CopyOnWriteArrayList<>();

    public Location lastLocation;

    /**
     * The size check in addMessage runs before the append, so the list holds up to maxListSize + 1
     * = 6 entries: at 6 the head is dropped and a new entry is added, leaving 6.
     */
    public static final int maxListSize = 5;

    public NmeaParser(Context context) {
        this.context = context;
    }

    public synchronized void clear() {
        nmeaMessages.clear();
        lastLocation = null;
    }

    //度分转度
    public final double dmToDegrees(double dm) {
        // Splits ddmm.mmmm into its parts: for 3130.5, degree = 31, minute = 30.5, and the result
        // is 31 + 30.5 / 60 ≈ 31.5083; the sign is applied later from the N/S and E/W fields.
        int degree = (int) (dm / 100);
        double minute = dm - degree * 100;
        return degree + (minute / 60);
    }

    public final void addMessage(CopyOnWriteArrayList<NmeaMessage> list, String message, long timestamp) {
        if (list.size() > maxListSize) {
            list.remove(0);  //移除第一个元素
        }
        // callbackTime is the wall-clock time of insertion, kept apart from the timestamp the
        // caller passed in.
        NmeaMessage nmeaMessage = new NmeaMessage(System.currentTimeMillis(), timestamp, message);
        list.add(nmeaMessage);
    }

    public NmeaMessage getLatestMessage() {
        if (nmeaMessages.size() > 0) {
            return nmeaMessages.get(nmeaMessages.size() - 1);
        } else {
            return null;
        }
    }

    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    public void parse(String message, long timestamp) {
        if (message == null) {
            return;
        }
        // BDS北斗的前缀为$BD,GPS开头$GP,GLONASS开头$GL,GALILEO开头$GA
        boolean nmeaSwitchGps = message.startsWith("$G");
        if (!nmeaSwitchGps) {
            return;
        }
        try {
            // For "$GPGGA,..." the type is characters 3 to 5, "GGA"; a prefix shorter than 6
            // characters throws, the empty catch swallows it, and the message is dropped.
            String prefix = message.split(",")[0];
            String type = prefix.substring(3, 6);
            if ("GGA".equals(type)) {
                addMessage(nmeaMessages, message, timestamp);
            }
        } catch (Exception ex) {
        }
    }

    // 最新 GGA 语句的坐标与上次定位一致时返回其 hdop, 否则返回 -1
    public float getHdop() {
        // The field is read once into a local, so a concurrent setLastLocation or clear cannot
        // change it partway through.
        Location lastLocation = this.lastLocation;
        NmeaMessage nmeaMessage = getLatestMessage();
        if (nmeaMessage == null) {
            return -1.0f;
        }
        String currentNmeaMessage = nmeaMessage.getMessage();
        if (lastLocation == null) {
            return -1.0f;
        }
        double hdop = -1;
        try {
            String[] splitStrings = currentNmeaMessage.split(",");
            // GGA field positions: 2 latitude, 3 N/S, 4 longitude, 5 E/W, 8 HDOP; a missing field
            // or unparsable number throws, is swallowed, and the method returns -1.
            String lat = splitStrings[2];
            String lon = splitStrings[4];
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                double lat2 = dmToDegrees(Double.parseDouble(lat));
                double lon2 = dmToDegrees(Double.parseDouble(lon));

                char ns = splitStrings[3].charAt(0);//N北纬；S南纬
                lat2 = ns == 'S' ? -lat2 : lat2;
                char ew = splitStrings[5].charAt(0);//E东经；W西经
                lon2 = ew == 'W' ? -lon2 : lon2;
                // GeoConverter takes (lon, lat) and returns [0] = longitude, [1] = latitude;
                // formatting with String.valueOf and parsing back gives the same double, so the
                // 1e-6 comparison sees the converted values exactly.
                double[] data = GeoConverter.convert(lon2, lat2);
                lon = String.valueOf(data[0]);//经度
                lat = String.valueOf(data[1]);//纬度

                if (Math.abs(Double.parseDouble(lat) - lastLocation.getLatitude()) < 1e-06
                        && Math.abs(Double.parseDouble(lon) - lastLocation.getLongitude()) < 1e-06) {
                    String hdopString = splitStrings[8];

                    if (!TextUtils.isEmpty(hdopString)) {
                        // If the HDOP field is empty or the position does not match, hdop keeps
                        // its initial -1.
                        hdop = Float.parseFloat(hdopString);
                    }
                }
            }
        } catch (Exception e) {
        }
        return (float) hdop;
    }

    /**
     * Holds one raw sentence with its insertion time and the caller's timestamp; all fields are
     * public and mutable.
     */
    public static class NmeaMessage {

        public long callbackTime;
        public long timestamp;
        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
