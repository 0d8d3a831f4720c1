/*
 * Writes small UTF-8 files into a JUnit temporary folder and compares Md5Util.fileMd5 with fixed
 * lower-case hex digests. The second input's digest starts with zeros, so the test checks that the
 * hex text is padded to its full 32-character width.
 */
package pf0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A file's MD5 as 32 hex characters, leading zeros kept; a folder has none. */
public class Md5UtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File file(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    public void digestOfAbc() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.fileMd5(file("abc")));
    }

    @Test
    public void leadingZeroIsKept() throws Exception {
        // MD5("jk8ssl") = 0000000018e6137ac2caab16074784a6
        assertEquals("0000000018e6137ac2caab16074784a6", Md5Util.fileMd5(file("jk8ssl")));
    }

    @Test
    public void folderHasNoDigest() throws Exception {
        // A directory has no content to hash, so null is expected.
        assertNull(Md5Util.fileMd5(tmp.newFolder()));
    }
}
