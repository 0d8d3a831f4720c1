/*
 * Runs the downloader against a local MockWebServer and checks the finished file, its digest and
 * the listener's callbacks. The server answers a plain request with the whole content, a Range
 * request with that slice and code 206, and the /empty path with no body, and it records every
 * range it sees. One listener is shared: it keeps the last progress and stores either the path on
 * success or the error on failure. Each download waits on a fresh latch that either outcome
 * releases.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xiaoju.speech.download.DownloadError;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A download in three ranges from a local server, checked against its MD5 at the end. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private static final byte[] CONTENT = "0123456789".getBytes();
    /**
     * The digest the ten-byte content must match for a download to succeed.
     */
    private static final String CONTENT_MD5 = "781e5e245d69b566979b86e28d23f2c7";

    private final MockWebServer server = new MockWebServer();
    private final List<String> ranges = new ArrayList<>();
    /**
     * Replaced before each download so a wait never passes on an earlier run's count-down.
     */
    private CountDownLatch done = new CountDownLatch(1);
    /**
     * Volatile because progress arrives on download threads and is read on the test thread.
     */
    private volatile long lastProgress;
    private final List<Object> result = new ArrayList<>();

    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onProgress(long total, long downloaded) {
            lastProgress = downloaded;
        }

        @Override
        public void onSuccess(String path, String md5) {
            result.add(path);
            done.countDown();
        }

        @Override
        public void onError(Exception e, DownloadError error) {
            result.add(error);
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String range = request.getHeader("Range");
                // A response with no body gives no size for the downloader to split.
                if (request.getPath().equals("/empty")) {
                    return new MockResponse();
                }
                // A plain request gets the whole body, which tells the downloader the size.
                if (range == null) {
                    return new MockResponse().setBody(new Buffer().write(CONTENT));
                }
                // Range requests may arrive concurrently, so the list is guarded.
                synchronized (ranges) {
                    ranges.add(range);
                }
                // Parses "bytes=from-to" and clamps the end to the last byte: for bytes=8-11 on 10
                // bytes, to becomes 9, and bytes 8 and 9 are sent.
                String[] bounds = range.substring("bytes=".length()).split("-");
                int from = Integer.parseInt(bounds[0]);
                int to = Math.min(Integer.parseInt(bounds[1]), CONTENT.length - 1);
                return new MockResponse().setResponseCode(206)
                        .setBody(new Buffer().write(CONTENT, from, to - from + 1));
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private File download(String name, String md5) throws Exception {
        return download("/f.bin", name, md5);
    }

    private File download(String path, String name, String md5) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name);
        done = new CountDownLatch(1);
        // download returns false here both when it starts and when it rejects its parameters; the
        // outcome arrives through the listener.
        assertFalse(DownloadManager.getInstance(app).download(server.url(path).toString(), file, md5, listener));
        // Waits up to 20 seconds for success or error.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return file;
    }

    @Test
    public void threeRangesMakeTheFileAndItsMd5Matches() throws Exception {
        File file = download("ok.bin", CONTENT_MD5);
        // Success reports the target file's absolute path.
        assertEquals(List.of(file.getAbsolutePath()), result);
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
        // Ranges can arrive in any order, so they are sorted before comparing. Ten bytes in parts
        // of four give 0-3, 4-7 and 8-11, and the server clamps the last one.
        ranges.sort(null);
        assertEquals(List.of("bytes=0-3", "bytes=4-7", "bytes=8-11"), ranges);
    }

    @Test
    public void aWrongMd5DeletesTheFile() throws Exception {
        // A digest that doesn't match the content reports MD5_ERROR and removes the file.
        File file = download("bad.bin", "00000000000000000000000000000000");
        assertEquals(List.of(DownloadError.MD5_ERROR), result);
        assertFalse(file.exists());
    }

    @Test
    public void aLaterDownloadToTheSameFileCountsOnlyItsOwnBytes() throws Exception {
        download("same.bin", CONTENT_MD5);
        download("same.bin", CONTENT_MD5);
        // After two downloads to the same file, progress must read 10, the new bytes only, and not
        // 20.
        assertEquals(CONTENT.length, lastProgress);
    }

    @Test
    public void aMissingMd5IsAnMd5Error() throws Exception {
        // A null expected digest also counts as an MD5 error.
        download("nomd5.bin", null);
        assertEquals(List.of(DownloadError.MD5_ERROR), result);
    }

    @Test
    public void anAnswerWithoutASizeIsAnHttpError() throws Exception {
        // The /empty answer has no content, so the download fails as an HTTP error.
        download("/empty", "empty.bin", CONTENT_MD5);
        assertEquals(List.of(DownloadError.HTTP_ERROR), result);
    }

    @Test
    public void noTargetFileIsAParamsError() {
        // A null target file is rejected with PARAMS_ERROR before download returns, so no waiting
        // is needed.
        assertFalse(DownloadManager.getInstance(RuntimeEnvironment.getApplication())
                .download("http://localhost/x", null, "", listener));
        assertEquals(List.of(DownloadError.PARAMS_ERROR), result);
    }
}
