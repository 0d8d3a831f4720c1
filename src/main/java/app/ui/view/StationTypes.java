/*
 * Defines two station type string constants next to a StationType annotation kept only in source,
 * so it is gone at runtime.
 */
package app.ui.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StationTypes {

    @Retention(RetentionPolicy.SOURCE)
    public @interface StationType {
    }

    public static final String ENTRANCE_TYPE = "station_entrance_type";
    public static final String DEPARTURE_REC_TYPE = "departure_rec_type";
}
