/*
 * Checks that SoundResourceIds maps a full sound file name, extension included, to its raw
 * resource id, and returns -1 when the name lacks the extension.
 */
package t20;

import static org.junit.Assert.assertEquals;

import com.didichuxing.security.model.diface.R;

import org.junit.Test;

/** Face-SDK prompt sounds looked up by file name. */
public class SoundResourceIdsTest {

    @Test
    public void namesMapToRawResources() {
        assertEquals(R.raw.onesdk_face_meglive_failed, SoundResourceIds.getResourceId("onesdk_face_meglive_failed.mp3"));
        assertEquals(-1, SoundResourceIds.getResourceId("onesdk_face_meglive_failed"));
    }
}
