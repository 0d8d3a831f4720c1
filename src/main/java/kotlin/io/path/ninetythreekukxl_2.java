/*
 * Builds a FileSystemException naming the given file and returns it, leaving the throwing to the
 * caller.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public final class ninetythreekukxl_2 {
    public static FileSystemException ninetythreeadwoey(String file) {
        return new FileSystemException(file);
    }
}
