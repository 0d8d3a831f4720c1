/*
 * Mutable holder for a page's context, callback, label, park-line parameter and enabled flag,
 * which starts false.
 */
package app.page;

import android.content.Context;

import com.sdk.poibase.model.parkline.ParkLineParam;

public class PageState {
    public PageCallback callback;
    public Context context;
    public boolean enabled = false;
    public String label;
    public ParkLineParam parkLine;
}
