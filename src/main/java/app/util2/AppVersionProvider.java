/*
 * getAppVersion returns null for any context.
 */
package app.util2;

import android.content.Context;

public class AppVersionProvider {
    public String getAppVersion(Context ctx) {
    	return null;
    }
}
