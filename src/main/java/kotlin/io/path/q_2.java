/*
 * Builds a NoSuchFileException from a file path, an other path and a reason, then returns it
 * without throwing.
 */
package kotlin.io.path;

import java.nio.file.NoSuchFileException;

public final class q_2 {
    public static NoSuchFileException ninetythreeadwoey(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
