package extras;

/** The tag a caller attaches to a map overlay to know it again. */
public class OverlayTag {
}
