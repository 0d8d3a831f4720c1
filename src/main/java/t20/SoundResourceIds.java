/*
 * Maps bundled audio file names to Android raw resource ids, filled once when the class loads, and
 * resolves a name to its id, with -1 for unknown names.
 */
package t20;

import com.didichuxing.security.model.diface.R;

import java.util.HashMap;
import java.util.Map;

public class SoundResourceIds {
    /**
     * Keys are exact file names including the ".mp3" extension, so lookups must pass the full
     * name.
     */
    public static final Map<String, Integer> soundIds = new HashMap<>();

    static{
        soundIds.put("onesdk_face_meglive_eye_blink.mp3", R.raw.onesdk_face_meglive_eye_blink);
        soundIds.put("onesdk_face_meglive_failed.mp3", R.raw.onesdk_face_meglive_failed);
        soundIds.put("onesdk_face_meglive_mouth_open.mp3", R.raw.onesdk_face_meglive_mouth_open);
        soundIds.put("onesdk_face_meglive_pitch_down.mp3", R.raw.onesdk_face_meglive_pitch_down);
        soundIds.put("onesdk_face_meglive_success.mp3", R.raw.onesdk_face_meglive_success);
        soundIds.put("onesdk_face_meglive_well_done.mp3", R.raw.onesdk_face_meglive_well_done);
        soundIds.put("onesdk_face_meglive_yaw.mp3", R.raw.onesdk_face_meglive_yaw);
        soundIds.put("onesdk_audio_read_aloud.mp3", R.raw.onesdk_audio_read_aloud);
        soundIds.put("onesdk_audio_face_tip.mp3", R.raw.onesdk_audio_face_tip);
        soundIds.put("onesdk_audio_face_tip_long.mp3", R.raw.onesdk_audio_face_tip_long);
    }

    /**
     * Always returns true, whatever the map holds.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * For example, "onesdk_face_meglive_yaw.mp3" yields its raw id, while
     * "onesdk_face_meglive_yaw" or null misses the map and yields -1.
     */
    public static int getResourceId(String filename) {
        Integer audioResId = soundIds.get(filename);
        if (audioResId == null) {
            return -1;
        }
        // Unboxing is reached only after the null check.
        return audioResId;
    }
}
