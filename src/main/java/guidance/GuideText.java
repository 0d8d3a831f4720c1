/*
 * A plain mutable holder; both fields are set directly, with no checks.
 */
package guidance;

/** A guidance text shown for the pass point with the same sequence number. */
public class GuideText {
    public int sequenceNo;
    public String text;
}
