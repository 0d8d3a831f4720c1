/*
 * A single-method interface, so Java and Kotlin lambdas can implement it.
 */
package ye;

import re.CollectRequest;

/** Receives the outcome of an upload. */
public interface ResultCallback {
    void onResult(CollectRequest request);
}
