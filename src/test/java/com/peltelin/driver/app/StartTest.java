package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.core.home.HHHomeRepository;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The start: the Application, then the launcher Activity with the home screen, against a server on 127.0.0.1;
 * the home list shows what the home request brings. Prints the screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The home request's replies: two message cards and a running dispatch. */
    static final String INDEX_REPLY = "{\"errno\":0,\"data\":{\"driverInfo\":{\"regStatus\":1},\"msgList\":["
            + "{\"title\":\"Rain tonight\",\"text\":\"Drive carefully\",\"push_time\":1700000000},"
            + "{\"title\":\"New bonus\",\"text\":\"Finish 5 orders\",\"action_button\":{\"text\":\"Go\",\"url\":\"http://bonus\"}}]}}";
    static final String RUNNING_REPLY = "{\"errno\":0,\"data\":{\"dispatchIds\":[\"d42\"]}}";

    @Test
    public void startsAndShowsHome() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/dIndex") ? INDEX_REPLY : RUNNING_REPLY);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // the host setting, as a run against a server on this machine gives it; the located city
        System.setProperty(HostProvider.HOST_PROPERTY, server.url("/").toString());
        LocationService.getInstance().updateCityId("1");
        HHHomeRepository.setRunningDispatchLoaded(false);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertSame(RuntimeEnvironment.getApplication(), HHDriverApplication.getInstance());
            RecyclerView list = activity.findViewById(R.id.home_list);
            // the running dispatch's reply refreshes the home page once more
            for (long end = System.currentTimeMillis() + 10_000;
                 (server.getRequestCount() < 3 || HHHomeRepository.activeHandler() != null) && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            assertEquals(3, list.getChildCount());
            assertEquals("Order in service: d42", ((TextView) list.getChildAt(0)).getText().toString());
            StringBuilder tree = new StringBuilder();
            dump(root, 0, tree);
            System.out.println(tree);
            for (String text : new String[] {"Rain tonight", "Drive carefully", "New bonus", "Finish 5 orders", "\"Go\""}) {
                assertTrue(text, tree.toString().contains(text));
            }
            assertTrue(server.takeRequest().getPath().contains("city_id=1"));
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            System.clearProperty(HostProvider.HOST_PROPERTY);
            LocationService.getInstance().updateCityId(null);
            server.shutdown();
        }
    }

    private static void dump(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
