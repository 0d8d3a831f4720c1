/*
 * Runs a JDK HttpServer on a free localhost port and points HttpUtil at it: /ok echoes a POST body
 * or answers a GET with one fixed byte, and /bad answers 500 with no body. JUnit makes a new test
 * instance, and so a new server, for each test, and tearDown stops it afterwards.
 */
package navi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** Map-net GET and POST give the answer's bytes; an error status gives null. */
public class HttpUtilTest {
    private final HttpServer server;

    public HttpUtilTest() throws Exception {
        // Port 0 lets the system choose a free port; url() reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/ok", ex -> {
            byte[] body = ex.getRequestMethod().equals("POST") ? ex.getRequestBody().readAllBytes() : new byte[]{9};
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/bad", ex -> {
            // A length of -1 sends no body, so HttpUtil sees only the error status.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Test
    public void getAndPostGiveTheBytes() throws Exception {
        assertArrayEquals(new byte[]{9}, HttpUtil.doGet(url("/ok")));
        assertArrayEquals(new byte[]{1, 2}, HttpUtil.doPost(url("/ok"), new byte[]{1, 2}));
    }

    @Test
    public void errorStatusGivesNull() throws Exception {
        assertNull(HttpUtil.doGet(url("/bad")));
    }
}
