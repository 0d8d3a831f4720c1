/*
 * Exercises small helpers one at a time: hex ids built from an address, the not-null check,
 * writing and reading private fields by name, and okhttp version comparison and interceptor chain
 * building. It also checks that the reverse-geocoding URL switches between environments. Foo gives
 * the reflection helpers private fields to reach. The environment test restores production in a
 * finally block, because ServerEnvironment is a shared instance.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.Collections;

import app.map.config.ServerEnvironment;
import executors.reflection.FieldAccessKt;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The small helpers: ids, null checks, reflective field access, the okhttp chain, the POI environment. */
@RunWith(RobolectricTestRunner.class)
public class UtilJobsTest {

    static class Foo {
        private int x;
        private String secret = "s";
    }

    @Test
    public void objectIdStartsWithTheAddressAndCounts() throws Exception {
        // toHex writes each byte as two lowercase hex digits, so 0xff and 1 become "ff01".
        assertEquals("ff01", ObjectIdGenerator.toHex(new byte[]{(byte) 0xff, 1}));
        String a = ObjectIdGenerator.generate(InetAddress.getByName("10.0.0.1"));
        String b = ObjectIdGenerator.generate(InetAddress.getByName("10.0.0.1"));
        assertEquals(32, a.length());
        assertTrue(a.startsWith("0a000001"));
        // The last eight hex characters differ between two calls from the same address, so that
        // tail changes on every call.
        assertNotEquals(a.substring(24), b.substring(24));
    }

    @Test
    public void checkNotNullThrowsItsMessage() {
        // checkNotNull returns a non-null value unchanged, so it can be used inline.
        assertEquals("a", Preconditions.checkNotNull("a", "m"));
        try {
            Preconditions.checkNotNull(null, "m");
            fail();
        } catch (RuntimeException e) {
            assertEquals("m", e.getMessage());
        }
    }

    @Test
    public void fieldsAreWrittenAndReadByName() {
        Foo foo = new Foo();
        // updateField sets the private field by name. A name with no matching field throws, and
        // the message carries that name.
        ReflectionUtil.updateField("x", foo, 5);
        assertEquals(5, foo.x);
        try {
            ReflectionUtil.updateField("nope", foo, 1);
            fail();
        } catch (RuntimeException e) {
            assertEquals("updateFiled failed: filedName = nope", e.getMessage());
        }
        // getFieldSafe reads a private field, and for a missing field it returns null instead of
        // throwing.
        assertEquals("s", FieldAccessKt.getFieldSafe(foo, "secret", true));
        assertNull(FieldAccessKt.getFieldSafe(foo, "missing", false));
    }

    @Test
    public void chainOfOkHttp314RunsTheInterceptors() throws Throwable {
        // Components compare as numbers, not text, so 14 beats 9 even though "3.14" sorts before
        // "3.9" as a string. A shorter version that equals the start of a longer one compares
        // lower.
        assertTrue(OkHttpCompat.compareVersion("3.14.0", "3.9.1") > 0);
        assertTrue(OkHttpCompat.compareVersion("3.14", "3.14.0") < 0);
        // The reported version is the okhttp on the test classpath, and that version does not
        // count as legacy.
        assertEquals("3.14.9", OkHttpCompat.loadUserAgent());
        assertFalse(OkHttpCompat.isLegacyOkHttp());

        OkHttpClient client = new OkHttpClient();
        Request req = new Request.Builder().url("https://x.example/").build();
        Response canned = new Response.Builder().request(req).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body(ResponseBody.create(null, "hi")).build();
        // The chain runs the given interceptor list for the call. Its single interceptor answers
        // with the canned response, so proceed returns that same object.
        okhttp3.Interceptor.Chain chain = OkHttpCompat.createChain(client.newCall(req),
                Collections.singletonList(c -> canned), req, client);
        assertSame(canned, chain.proceed(req));
    }

    @Test
    public void poiUrlsFollowTheEnvironment() {
        try {
            assertEquals("https://poi-map.ridehail.example/reversegeo", ServerEnvironment.getInstance().getReverseGeoUrl());
            ServerEnvironment.useTestEnv();
            assertEquals("https://map-poi.ridehail-test.example/reversegeo", ServerEnvironment.getInstance().getReverseGeoUrl());
        } finally {
            ServerEnvironment.useProductionEnv();
        }
    }
}
