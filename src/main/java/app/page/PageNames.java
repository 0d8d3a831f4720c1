/*
 * Constant string identifiers for pages. The nested PageName annotation has source retention, so
 * the compiler drops it and it only marks code that holds these names.
 */
package app.page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageNames {
    public static final String DEPARTURE_CONFIRM_PAGE = "departure_confirm_page";
    public static final String MAIN_PAGE = "main_page";
    public static final String PASSENGER_SHARE_TRACK_PAGE = "passenger_share_track_page";
    public static final String WAIT_RSP_PAGE = "wait_rsp_page";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageName {
    }
}
