/*
 * Null check that throws a RuntimeException carrying the message and otherwise returns the
 * reference so the call can be chained.
 */
package app.util;

public class Preconditions {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new RuntimeException(message);
        }

        return reference;
    }

}
