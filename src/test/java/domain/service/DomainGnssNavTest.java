/*
 * Groups several unrelated service checks under Robolectric, each calling static or singleton
 * entry points and asserting on their results. Several touch process-wide state: the domain suffix
 * cache, the domain service registry, the TTS provider and the message tracker delegate. Each test
 * resets that state before use and, where it adds entries, removes them afterward. The GNSS test
 * builds platform objects by reflection, and the BLE test round-trips a frame through a registry
 * that caches one codec per type.
 */
package domain.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.location.GnssClock;
import android.location.GnssMeasurementsEvent;
import android.os.Bundle;

import com.didi.aoe.didivdr.AoeSDK;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.core.hotmap.util.ColorUtils;
import com.didi.sdk.business.core.msg.api.config.MsgTracker;
import com.didi.sdk.foundation.passport.KvStorageFactory;
import com.didiglobal.domainservice.IDomainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ble.codec.CodecRegistry;
import app.ble.protocol.BLEFrameData;
import app.ble.protocol.impl.ProtocolCodecTwo;
import broadcast.NavTtsManager;
import broadcast.NavTtsProvider;
import gnss.TcnConfigs;
import nav.tts.TtsCallback;
import nav.tts.TtsPlayer;
import voice.NavVoice;

/** Domain suffix service, GNSS line, TCN config, navigation TTS routing, colors, BLE codecs, small hooks. */
@RunWith(RobolectricTestRunner.class)
public class DomainGnssNavTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void domainSuffixIsStoredAndServicesAreRegistered() {
        // Clears the static cached suffix so the first lookup falls back to its default.
        DomainSuffixCache.cachedSuffix = null;
        DomainServiceManager manager = DomainServiceManager.getInstance();
        // With nothing saved the suffix is "g", and hasSuffix reports that none is stored.
        assertEquals("g", manager.getDomainSuffix(context));
        assertFalse(DomainSuffixCache.hasSuffix(context));
        // loadDomainSuffix returns the passed-in value here, not the "g" default.
        assertEquals("x", manager.loadDomainSuffix(context, "x"));
        // An empty suffix is rejected and not saved; a real one is saved and then read back.
        assertFalse(manager.saveDomainSuffix(context, ""));
        assertTrue(manager.saveDomainSuffix(context, "com"));
        assertEquals("com", manager.getDomainSuffix(context));
        // The registry holds the global API service under its key by default.
        assertTrue(manager.services.get("globalapi") instanceof GlobalApiDomainService);
        List<String> got = new ArrayList<>();
        // A test service records domain changes and switch events in call order.
        manager.services.put("t", new IDomainService() {
            @Override
            public void onNotifyDomainChanged(String domainSuffix) {
                got.add(domainSuffix);
            }

            @Override
            public void onNotifyDomainSwitchEvent(int switchEvent, Bundle params) {
                got.add("event" + switchEvent);
            }
        });
        // This notify does not reach the test service, so nothing is recorded from it.
        manager.notifyServiceDomainChanged("x", "nope");
        // Updating the suffix tells each service the new value and then sends switch event 1.
        manager.updateDomainSuffix(context, "cn", null);
        assertEquals(List.of("cn", "event1"), got);
        // Removing the test service puts the shared registry back as it was for other tests.
        manager.services.remove("t");
    }

    @Test
    public void gnssLine() throws Exception {
        // The clock is built and filled by reflection, setting only its time and a discontinuity
        // count of 0.
        GnssClock clock = GnssClock.class.getConstructor().newInstance();
        GnssClock.class.getMethod("setTimeNanos", long.class).invoke(clock, 42L);
        GnssClock.class.getMethod("setHardwareClockDiscontinuityCount", int.class).invoke(clock, 0);
        GnssMeasurementsEvent event = new GnssMeasurementsEvent.Builder().setClock(clock).build();
        String line = gnss.GnssEventFormatter.format(event);
        // Fields the event lacks are written as 9999, the clock time appears as 42, and the line
        // ends with a bar.
        assertTrue(line, line.endsWith(",9999,9999,9999,9999,9999,0,9999,42,9999|"));
        ShadowLog.clear();
        // A null event is logged as a parse failure under GnssLog and yields a line ending with a
        // comma.
        String none = gnss.GnssEventFormatter.format(null);
        assertTrue(none.endsWith(","));
        assertTrue(ShadowLog.getLogsForTag("GnssLog").get(0).msg.startsWith("GNSSParser fail:"));
    }

    @Test
    public void tcnConfigChoice() {
        // This semicolon list selects the tenth model with engine version 4; null gives the ninth
        // model and "x" gives version 3.
        assertEquals(AoeSDK.Version.TENTH_MODEL, TcnConfigs.selectConfig("600;502;501").getAoeVersion());
        assertEquals(4, TcnConfigs.selectConfig("600;502;501").getTcnEngineVersion());
        assertEquals(AoeSDK.Version.NINTH_MODEL, TcnConfigs.selectConfig(null).getAoeVersion());
        assertEquals(3, TcnConfigs.selectConfig("x").getTcnEngineVersion());
    }

    @Test
    public void ttsRouting() {
        List<String> played = new ArrayList<>();
        // With no provider, removing high-priority speech only writes one TtsPlayer log line.
        NavTtsManager.getInstance().setProvider(null);
        ShadowLog.clear();
        TtsPlayer.removeHighPriorityTts();
        assertEquals(1, ShadowLog.getLogsForTag("TtsPlayer").size());
        NavTtsManager.getInstance().setProvider(new NavTtsProvider() {
            @Override
            public void playNaviVoice(NavVoice voice, TtsCallback callback) {
                played.add("navi:" + voice.text);
            }

            @Override
            public void playVoice(NavVoice voice, TtsCallback callback) {
                played.add("voice:" + voice.text);
            }

            @Override
            public void removeHighPriorityTts() {
            }
        });
        // A leading # routes the text to navigation speech with the mark stripped; plain text goes
        // to general speech.
        TtsPlayer.playText("#Turn left");
        TtsPlayer.playText("hi");
        // While the panel is attached, speech is suppressed, so "shielded" never reaches the
        // provider.
        VoiceManager.getInstance().onPanelAttached();
        TtsPlayer.playText("shielded");
        VoiceManager.getInstance().onPanelDetached();
        assertEquals(List.of("navi:Turn left", "voice:hi"), played);
        // Clears the shared provider for later tests.
        NavTtsManager.getInstance().setProvider(null);
    }

    @Test
    public void colorWithAlpha() {
        // Alpha 0.5 gives a top byte of 0x7F (255 × 0.5 = 127.5, kept as 127); alpha 2 is clamped
        // to fully opaque 0xFF.
        assertEquals(0x7FFF0000, ColorUtils.withAlpha("#FF0000", 0.5f));
        assertEquals(0xFFFF0000, ColorUtils.withAlpha("#FF0000", 2f));
        try {
            // An unparseable color string throws IllegalArgumentException.
            ColorUtils.withAlpha("zz", 0.5f);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void bleCodecsAreCachedPerType() {
        assertTrue(CodecRegistry.getCodec(2) instanceof ProtocolCodecTwo);
        // Repeated requests for a type return the same cached codec, and different types get
        // different codecs.
        assertSame(CodecRegistry.getCodec(2), CodecRegistry.getCodec(2));
        assertNotSame(CodecRegistry.getCodec(1), CodecRegistry.getCodec(4));
        // An unknown type returns null and leaves no cache entry.
        assertNull(CodecRegistry.getCodec(9));
        assertFalse(CodecRegistry.codecs.containsKey(9));
        // Null input decodes to null.
        assertNull(CodecRegistry.decode(null, "a"));
        // A type-2 frame with payload 5, 6 encodes and decodes back to the same payload.
        byte[] frame = CodecRegistry.encode(new BLEFrameData(2, "a", new byte[]{5, 6}), "a");
        assertArrayEquals(new byte[]{5, 6}, ((BLEFrameData) CodecRegistry.decode(frame, "a")).payload);
        // Changing byte 2 of the encoded frame makes decode return null.
        frame[2] = 9;
        assertNull(CodecRegistry.decode(frame, "a"));
    }

    @Test
    public void smallHooks() {
        List<String> tracked = new ArrayList<>();
        // Tracking with no delegate does nothing; once a delegate is set, only the later event
        // reaches it.
        MsgTracker.INSTANCE.setTrackDelegate(null);
        MsgTracker.INSTANCE.track("e", null);
        MsgTracker.INSTANCE.setTrackDelegate((name, params) -> tracked.add(name));
        MsgTracker.INSTANCE.track("e", null);
        assertEquals(List.of("e"), tracked);
        // The factory hands out the same storage singleton.
        assertSame(KvStorage.getInstance(), KvStorageFactory.INSTANCE.invoke());
    }
}
