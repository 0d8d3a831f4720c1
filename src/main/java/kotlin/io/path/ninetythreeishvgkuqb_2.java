/*
 * Builds a FileSystemLoopException for the given path and returns it without throwing; the caller
 * decides whether to throw.
 */
package kotlin.io.path;

import java.nio.file.FileSystemLoopException;

public final class ninetythreeishvgkuqb_2 {
    public static FileSystemLoopException ninetythreeadwoey(String file) {
        return new FileSystemLoopException(file);
    }
}
