/*
 * Builds a FileSystemException from a file, an other path and a reason, then returns it for the
 * caller to throw.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public final class r_2 {
    public static FileSystemException ninetythreeadwoey(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }

}
