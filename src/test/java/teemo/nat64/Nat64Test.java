/*
 * Tests the NAT64 support: an IPv6-only check on link properties, a detector that reports its
 * findings, and Ipv6Mapper, which rewrites IPv4 addresses into IPv6 ones under a prefix when a
 * config toggle is on. The mapper and reporter are singletons already set up when the application
 * starts. Tests therefore turn mapping on by setting the toggle and giving Ipv6OnlyState its name,
 * and tearDown undoes both so later tests are unaffected. LinkProperties are built through
 * reflection with test addresses and passed either straight to the checker and detector or to the
 * registered network callbacks.
 */
package teemo.nat64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;

import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.apollo.sdk.Apollo;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/** NAT64: the start's settings, the IPv6-only link check, detection and the IPv4 to IPv6 mapping. */
@RunWith(RobolectricTestRunner.class)
public class Nat64Test {

    private static final String TOGGLE = "ipv6_only_toggle";

    @After
    public void tearDown() {
        Ipv6OnlyState.INSTANCE.setApolloName("");
        Apollo.clear();
    }

    /**
     * Builds link properties holding the given addresses. IPv6 literals (those containing a colon)
     * get prefix length 64 and IPv4 ones get 24.
     */
    private static LinkProperties link(String... addresses) throws Exception {
        LinkProperties properties = new LinkProperties();
        for (String address : addresses) {
            LinkAddress linkAddress = LinkAddress.class.getConstructor(InetAddress.class, int.class)
                    .newInstance(InetAddress.getByName(address), address.contains(":") ? 64 : 24);
            LinkProperties.class.getMethod("addLinkAddress", LinkAddress.class).invoke(properties, linkAddress);
        }
        return properties;
    }

    @Test
    public void startSetsTheMappingAndItSynthesizesIpv6() throws Exception {
        // These values are expected from application start, before the test changes anything.
        assertEquals(10000L, Nat64Settings.getTimeoutMillis());
        assertEquals("64:ff9b::", Ipv6Mapper.INSTANCE.getResult().getPrefix());
        assertTrue(Ipv6Mapper.INSTANCE.getResolver() != null);

        Apollo.setToggle(TOGGLE, true, (Map<String, ?>) null);
        Ipv6OnlyState.INSTANCE.setApolloName(TOGGLE);
        // the net client looks hosts up through the resolver the start set
        List<InetAddress> mapped = NetRequestManager.getInstance().requestClient.getClient().dns().lookup("192.0.2.33");
        assertEquals(InetAddress.getByName("64:ff9b::c000:221"), mapped.get(0));
        InetAddress v6 = InetAddress.getByName("2001:db8::1");
        // An address that is already IPv6 comes back as the very same object.
        assertSame(v6, Ipv6Mapper.INSTANCE.mapToIpv6(v6));
        List<String> debug = Ipv6Mapper.INSTANCE.drainDebugInfo();
        // The third entry is the synthesized address written out in full, uncompressed and in
        // brackets.
        assertEquals(List.of("192.0.0.170", "64:ff9b::", "[64:ff9b:0:0:0:0:c000:221]"), debug);
    }

    @Test
    public void mappingIsOffWithoutTheToggle() throws Exception {
        InetAddress v4 = InetAddress.getByName("192.0.2.33");
        // No toggle is set in this test, so the IPv4 address comes back unchanged.
        assertSame(v4, Ipv6Mapper.INSTANCE.mapToIpv6(v4));
        assertEquals(List.of("", "", ""), Ipv6Mapper.INSTANCE.drainDebugInfo());
    }

    @Test
    public void linkIsIpv6OnlyWhenItHasNoIpv4Address() throws Exception {
        // A null link counts as not IPv6-only. A link counts as IPv6-only only while it carries no
        // IPv4 address, as the link-local IPv6 cases show.
        assertFalse(Ipv6OnlyChecker.INSTANCE.check(null));
        assertTrue(Ipv6OnlyChecker.INSTANCE.check(link("fe80::1")));
        assertFalse(Ipv6OnlyChecker.INSTANCE.check(link("fe80::1", "10.0.0.2")));
    }

    @Test
    public void detectionOnALinkWithIpv4ReportsItAndStops() throws Exception {
        Nat64Detector.INSTANCE.detect(link("10.0.0.2"));
        // The report holds only the ipv6Only flag, so detection on a link with IPv4 ends before
        // any prefix lookup is reported.
        assertEquals(Map.of("ipv6Only", false), Nat64Reporter.INSTANCE.getLastReport());
    }

    @Test
    public void boundNetworkChangeFindsTheLinkPrefixAndMapsWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Apollo.setToggle(TOGGLE, true, (Map<String, ?>) null);
        Ipv6Mapper.INSTANCE.init(app, TOGGLE);
        Apollo.notifyCacheLoaded();

        // The probe is switched off only while the link change is delivered, and turned back on in
        // finally because the setting is shared with later tests.
        Nat64Settings.setProbeEnabled(false);
        try {
            LinkProperties properties = link("2001:db8::5");
            // The link announces its own NAT64 prefix, 2001:db8:64::/96, set through reflection.
            LinkProperties.class.getMethod("setNat64Prefix", IpPrefix.class)
                    .invoke(properties, new IpPrefix(InetAddress.getByName("2001:db8:64::"), 96));
            ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
                // Every network callback registered with the shadowed ConnectivityManager receives
                // the change, as if the system had sent it for network 1.
                callback.onLinkPropertiesChanged(ShadowNetwork.newInstance(1), properties);
            }
        } finally {
            Nat64Settings.setProbeEnabled(true);
        }

        assertEquals(true, Nat64Reporter.INSTANCE.getLastReport().get("prefixFound"));
        assertEquals(InetAddress.getByName("2001:db8:64::c000:221"),
                Ipv6Mapper.INSTANCE.mapToIpv6(InetAddress.getByName("192.0.2.33")));
    }
}
