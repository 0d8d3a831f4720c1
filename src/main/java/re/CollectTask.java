/*
 * A one-method handle that lets a flow cancel a queued step without knowing the step's type.
 */
package re;

/** A collection step still queued in a flow; the flow's end cancels it. */
public interface CollectTask {
    void cancel();
}
