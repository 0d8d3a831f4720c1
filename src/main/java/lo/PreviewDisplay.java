package lo;

/** The display a preview renderer draws the camera preview on. */
public interface PreviewDisplay {
}
