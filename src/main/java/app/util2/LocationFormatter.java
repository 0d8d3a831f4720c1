/*
 * Reads the last known location from the DIDILocationManager singleton and flattens it into one
 * comma-separated line: latitude, longitude, accuracy, altitude, bearing, speed, time, a mock flag
 * and then the provider if there is one. A null context yields null, and an unknown location
 * yields an empty string.
 */
package app.util2;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public class LocationFormatter {
    public String format(Context ctx) {
    	if (ctx == null)
    		return null;
    	
    	// The last known fix may be null before any fix has been recorded, so it is checked before
    	// use.
    	DIDILocation location = (DIDILocationManager.getInstance(ctx))
                .getLastKnownLocation();
                
        StringBuilder sb = new StringBuilder();
        // With no location the builder stays empty and the method returns "".
        if (location == null) {
        } else {
        	double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            double accuracy = location.getAccuracy();
            double altitude = location.getAltitude();
            double bearing = location.getBearing();
            double speed = location.getSpeed();
            long time = location.getTime();
            int mockFlag = location.getIsMockGps();
            sb.append(latitude);
            sb.append(",");
            sb.append(longitude);
            sb.append(",");
            sb.append(accuracy);
            sb.append(",");
            sb.append(altitude);
            sb.append(",");
            sb.append(bearing);
            sb.append(",");
            sb.append(speed);
            sb.append(",");
            sb.append(time);
            sb.append(",");
            // "M" marks a positive mock-GPS flag and "N" marks zero or a negative value.
            if (mockFlag > 0) {
            	sb.append("M");
            } else {
            	sb.append("N");
            }

            // The provider is appended only when non-null, so lines have eight or nine fields.
            String debugInfo = location.getProvider();
            if (debugInfo != null) {
            	sb.append(",");
            	sb.append(debugInfo);
            }
        }
        return sb.toString();
    }
}
