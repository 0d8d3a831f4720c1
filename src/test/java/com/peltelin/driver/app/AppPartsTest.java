/*
 * Tests the driver app's start-up parts and serving helpers under Robolectric, all of which work
 * on process-wide singletons. The order cache, the recover tracker and the login store are reset
 * before every test, while toggles, stored ids, channels and params are set inside the test that
 * needs them. The recover-report tests put serving orders into the cache, merge their ids into the
 * stored id list and read back the tracked terminate event. The other tests call an init step,
 * factory or setter and assert the config, params, view or object it produced.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.AppEnv;
import com.didi.sdk.business.api.AppEnvironment;
import com.didi.sdk.business.api.BusinessConfig;
import com.didi.sdk.business.api.ExperimentManager;
import com.didi.sdk.business.api.LogConfig;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.PayConfig;
import com.didi.sdk.business.api.PaySdkManager;
import com.didi.sdk.signkylib.SignKey;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.store.LoginStore;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.upgrade.sdk.UpgradeConfig;
import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.peltelin.driver.R;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreeView;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.TagInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;
import com.peltelin.driver.other.recoverreport.RecoverReportStorage;
import com.peltelin.driver.other.recoverreport.ServingRecoverTracker;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import account.AccountInfo;
import app.identity.core.ReaderRegistry;
import app.identity.reader.IdCardReader;
import app.identity.reader.IdCardReaderFactory;
import app.identity.reader.SdkVersion;
import app.identity.settings.ReaderSettings;
import app.sign.SignKeyManager;
import sdkinit.FusionSdkInit;
import upgrade.helper.UpgradeParamHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parts set going at start (log, pay config, upgrade params, app-kill report) and the smaller serving helpers. */
@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {

    @Before
    public void setUp() {
        // An empty order cache, an unreported tracker and no signed-in driver, so each test sees
        // only the state it builds.
        OrderCache.getInstance().clear();
        ServingRecoverTracker.reset();
        LoginStore.getInstance().logout();
    }

    /**
     * Every order built here has serving status and the travel id it is given.
     */
    private static NOrderInfo order(String id, String travelId) {
        NOrderInfo o = new NOrderInfo();
        o.mOrderId = id;
        o.travelId = travelId;
        o.mStatus = NOrderInfo.STATUS_SERVING;
        return o;
    }

    @Test
    public void servingOrdersJoinTheCacheAndAreReportedAtLaunch() {
        // Both the remote toggle and the experiment toggle for the terminate report are switched
        // on before anything is merged or reported.
        Apollo.setToggle("hhdriver_terminate_app_report", true, (Map<String, ?>) null);
        ExperimentManager.getInstance().setToggle(BusinessConfig.TERMINATE_REPORT, true, null);
        // The stored ids are a and b for travel t1, and the cache holds a, b and c on the same
        // travel. After the merge the list is a,b,c: known ids are not repeated and the new id is
        // appended.
        RecoverReportStorage.INSTANCE.setOids("a,b");
        RecoverReportStorage.INSTANCE.setTravelId("t1");
        for (String id : new String[]{"a", "b", "c"}) OrderCache.getInstance().putOrder(order(id, "t1"));
        RecoverReportManager.updateCacheByIntoCharge();
        assertEquals("a,b,c", RecoverReportStorage.INSTANCE.getOids());

        // The report tracks an event carrying the merged id list and a launch timestamp, and marks
        // the tracker as reported. The last matching event is used, because earlier tests may have
        // tracked the same id.
        RecoverReportManager.reportTerminateApp();
        List<Event> events = Omega.getTrackedEvents().stream()
                .filter(e -> e.getEventId().equals("hh_driver_terminate_app_bt")).collect(Collectors.toList());
        assertEquals("a,b,c", events.get(events.size() - 1).getAttr("oid"));
        assertTrue(events.get(events.size() - 1).getAllAttrs().containsKey("launch_timestamp"));
        assertTrue(ServingRecoverTracker.INSTANCE.isReported());
    }

    @Test
    public void cachedIdsMatchWholeIdsOnly() {
        Apollo.setToggle("hhdriver_terminate_app_report", true, (Map<String, ?>) null);
        // The stored list holds 312 and the cached order is 12. Although 12 is part of 312, ids
        // are compared whole, so 12 is appended and the list becomes 312,12.
        RecoverReportStorage.INSTANCE.setOids("312");
        RecoverReportStorage.INSTANCE.setTravelId("t1");
        OrderCache.getInstance().putOrder(order("12", "t1"));
        RecoverReportManager.updateCacheByIntoCharge();
        assertEquals("312,12", RecoverReportStorage.INSTANCE.getOids());
    }

    @Test
    public void reportSwitchedOffLeavesTrackerUnmarked() {
        // With the remote toggle off, reporting leaves the tracker unmarked.
        Apollo.setToggle("hhdriver_terminate_app_report", false, (Map<String, ?>) null);
        RecoverReportManager.reportTerminateApp();
        assertFalse(ServingRecoverTracker.INSTANCE.isReported());
    }

    @Test
    public void logServiceGetsTheAppConfig() {
        // The login is saved with a null phone and uid 7. The log config then reads the phone as
        // an empty string and the uid as the string 7.
        OneLoginFacade.getStoreApi().saveLogin("tk", null, 7L, 0);
        LogInitHelper.init(RuntimeEnvironment.getApplication());
        LogConfig config = LogService.getInstance().getConfig();
        assertEquals("https://catchdata.example/", config.getUploadUrl());
        // The log config's debug flag follows the app environment, not a fixed value.
        assertEquals(AppEnvironment.getInstance().isDebuggable(), config.isDebug());
        assertEquals("", config.getPhone());
        assertEquals("7", config.getUid());
    }

    @Test
    public void accountIsTheOneSignInSaved() {
        // The saved login is read back both as the token and as the uid. After logout the token
        // becomes an empty string but the uid becomes null, so the two differ on the signed-out
        // case.
        OneLoginFacade.getStoreApi().saveLogin("tk", "p", 7L, 0);
        assertEquals("tk", AccountInfo.getToken());
        assertEquals("7", AccountService.getInstance().getUid());
        AccountService.getInstance().logout(null);
        assertEquals("", AccountInfo.getToken());
        assertNull(AccountService.getInstance().getUid());
    }

    @Test
    public void payConfigReadsChannelHostAndToken() {
        // The channel abc ends up between the fixed parts of the source id asserted below.
        AppEnv.getInstance().setChannel("abc");
        OneLoginFacade.getStoreApi().saveLogin("tk", "p", 7L, 0);
        // install registers the pay config provider, which reads the channel and takes the token
        // from the saved login.
        FusionSdkInit.install(RuntimeEnvironment.getApplication());
        PayConfig.Provider provider = PaySdkManager.getInstance().getConfigProvider();
        assertEquals("101-abc-001", provider.getSourceId());
        assertEquals(2, provider.getBusinessType());
        assertEquals("tk", provider.getToken());
    }

    @Test
    public void upgradeParamsAfterInit() {
        // The helper's singleton and its init flag are reset, so init done by another test does
        // not show here.
        UpgradeParamHelper.instance = null;
        UpgradeParamHelper.initialized = false;
        // Before init the params have no immediately entry.
        assertFalse(UpgradeParamHelper.getInstance().getParams(true).containsKey("immediately"));
        UpgradeConfig.channel = "c";
        // After init the same call returns the OS type, the SDK version, immediately set to 1 and
        // the channel taken from UpgradeConfig.
        UpgradeParamHelper.getInstance().init(RuntimeEnvironment.getApplication());
        Map<String, String> params = UpgradeParamHelper.getInstance().getParams(true);
        assertEquals("android", params.get("os_type"));
        assertEquals("2.2.48-androidx", params.get("sdk_version"));
        assertEquals("1", params.get("immediately"));
        assertEquals("c", params.get("channel"));
    }

    @Test
    public void freeCommissionTagShowsOrHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowFreeView view = new FlowFreeView(activity);
        // A tag makes the view VISIBLE with the tag's text in its text view; null hides it with
        // GONE.
        view.setFreeCommission(new TagInfo("u", "免佣"));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("免佣", ((TextView) view.findViewById(R.id.order_flow_free_tv)).getText().toString());
        view.setFreeCommission(null);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void idCardReaderComesFromTheRegistry() {
        assertEquals("10.3.7", SdkVersion.getVersion());
        // A dynamic proxy implementing IdCardReader, whose every method returns null, gives a
        // distinct object that create can return only if it took it from the registry.
        IdCardReader reader = (IdCardReader) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IdCardReader.class}, (p, m, a) -> null);
        EidlinkInitParams params = new EidlinkInitParams();
        // The registered factory returns the reader only for this exact params object, so create
        // must ask the registry and pass the params through unchanged.
        ReaderRegistry.getInstance().register((p, s) -> p == params ? reader : null);
        assertSame(reader, IdCardReaderFactory.create(params, new ReaderSettings()));
    }

    @Test
    public void signKeyIsMadeOnce() {
        // Repeated calls give the same SignKey instance, while a new manager's phone sign key is
        // null.
        SignKey key = SignKeyManager.getSignKey();
        assertSame(key, SignKeyManager.getSignKey());
        assertNull(new SignKeyManager().getPhoneSignKey());
    }
}
