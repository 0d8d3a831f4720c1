/*
 * Shared string keys used to look up feature toggles and tuning parameters. As interface fields
 * they are implicitly public static final, so any class that implements or references this
 * interface can read them as constants.
 */
package driver.config;

public interface CommonFeatureKeys {

    String DAEMON_TOGGLE = "driver_daemon_toggle";

    String TIME_INTERVAL = "time_interval";

    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";

    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";

    String API_LOG = "api_log";

    String TIME_SPEED_PARAM = "timeSpeedParam";

    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";

    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";

    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";

    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";

}
