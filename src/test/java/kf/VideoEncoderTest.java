/*
 * Checks the encoded size and bitrate that VideoEncoder derives from the preview size and the
 * CameraParams ratio.
 */
package kf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import re.CameraParams;
import ye.StatsReporter;

public class VideoEncoderTest {
    @Test
    public void encodedSizeAndBitrateFollowThePreviewAndRatio() {
        VideoEncoder full = new VideoEncoder(new VideoEncoder.VideoSize(1280, 720), null,
                new CameraParams(1.0f, true, 0), new StatsReporter());
        // Ratio 1.0 keeps the 1280×720 preview size unchanged.
        assertEquals(1280, full.encodeWidth);
        assertEquals(720, full.encodeHeight);
        assertEquals(3225600, full.calculateBitrate());

        VideoEncoder third = new VideoEncoder(new VideoEncoder.VideoSize(1000, 1000), null,
                new CameraParams(0.333f, true, 0), new StatsReporter());
        // 1000 × 0.333 is 333, yet 332 is expected, so this pins down the encoder's exact
        // rounding.
        assertEquals(332, third.encodeHeight);
    }
}
