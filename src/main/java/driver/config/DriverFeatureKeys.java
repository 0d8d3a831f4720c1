/*
 * Extends the shared key set with driver-specific toggle, text and URL keys. Code that refers to
 * this one interface can therefore reach both sets of constants.
 */
package driver.config;

public interface DriverFeatureKeys extends CommonFeatureKeys {

    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    String SAVE_POWER_MODE_TIME = "time_of_entry_save_power_mode";

    String ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";

    String RECOMMEND_PASSENGER_ACTIVITY = "hhdriver_recommend_passenger_activity";

    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    /**
     * If a key here had the same name as one inherited from CommonFeatureKeys, it would hide the
     * inherited constant when read through this interface. No name is duplicated now.
     */
    String MICROPHONE_NO_PERMISSION_ALERT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    String NO_PERMISSION_ALERT_TEXT = "nopermission_alertText";

    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    String ANDROID_AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    String ORDER_SERVING_FINISH = "driver_order_serving_finish";

    String RECOVERY_TRAVEL = "driver_recovery_travel";

    String START_TARGET_ACTIVITY = "driver_start_target_activity";

    String ENTRANCE_URL = "h5_entrance_url";

    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

}
