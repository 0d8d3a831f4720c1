/*
 * An immutable value: all three fields are final, set once by the constructor and only read
 * through getters.
 */
package re;

/** How the camera's frames are taken: the scale of the encoded size, the screen's hold and its rotation. */
public class CameraParams {
    private final float aspectRatio;
    private final boolean portrait;
    private final int orientation;

    public CameraParams(float aspectRatio, boolean portrait, int orientation) {
        this.aspectRatio = aspectRatio;
        this.portrait = portrait;
        this.orientation = orientation;
    }

    /** The factor from the preview size to the encoded size. */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean isPortrait() {
        return portrait;
    }

    /** The display rotation, 0 to 3 as in Surface.ROTATION_*. */
    public int getOrientation() {
        return orientation;
    }
}
