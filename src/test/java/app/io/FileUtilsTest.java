/*
 * Runs the file helpers on a fresh temporary tree. It checks the whole-tree size, per-child sizes
 * and a size tree cut at depth 1, and the parent of a string path. It also checks recursive delete
 * and deleting files matched by a wildcard name.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import filetree.FileNode;

/** Sizes, size trees and deletes on a folder holding a/1.txt (10 bytes) and a/b/2.txt (5 bytes). */
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File dir;

    @Before
    public void setUp() throws IOException {
        dir = tmp.newFolder("root");
        write(new File(dir, "a/1.txt"), 10);
        write(new File(dir, "a/b/2.txt"), 5);
    }

    /**
     * Missing parent folders are made first, then n zero bytes are written, so the file size
     * equals n.
     */
    private static void write(File f, int n) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[n]);
        }
    }

    @Test
    public void sizesAddUpOverTheTree() {
        // 10 + 5 bytes, counted through the nested a/b folder.
        assertEquals(15, FileUtils.getFileSize(dir));
        Map<File, Long> sizes = FileUtils.getFileSizes(dir, 1);
        // At depth 1 the only entry, a, carries the size of everything beneath it, 15.
        assertEquals(Long.valueOf(15), sizes.get(new File(dir, "a")));
        FileNode root = FileUtils.buildFileTree(dir, 1);
        assertEquals(15, root.getSize());
        // Only a sits directly in the root, so there is one child.
        assertEquals(1, root.getChildren().size());
    }

    @Test
    public void parentPathDropsTheLastPart() {
        assertEquals("a/b", FileUtils.getParentPath("a/b/c"));
    }

    @Test
    public void recursiveDeleteRemovesTheFolder() {
        assertTrue(FileUtils.deleteRecursively(dir));
        assertFalse(dir.exists());
    }

    @Test
    public void wildcardPatternDeletesMatchingSiblings() throws IOException {
        write(new File(dir, "a/log_1.tmp"), 1);
        write(new File(dir, "a/log_2.tmp"), 1);
        // The star matches any run of characters within the name; a file in the same folder that
        // does not match, such as 1.txt, stays.
        FileUtils.deleteMatchingFiles(Collections.singletonList(new File(dir, "a/log_*.tmp")));
        assertFalse(new File(dir, "a/log_1.tmp").exists());
        assertFalse(new File(dir, "a/log_2.tmp").exists());
        assertTrue(new File(dir, "a/1.txt").exists());
    }
}
