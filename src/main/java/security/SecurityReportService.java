/*
 * Registers as the ISecurityReportService provider and maps each interface call one-to-one onto
 * the static SecurityReportHelper. init takes the application and the debug flag from
 * SecurityInitConfig and should come before any reporting. Touch, info and reset calls are reached
 * through a single TouchReporter instance that getTouchReporter hands out.
 */
package security;

import android.view.MotionEvent;

import com.didi.sdk.business.api.ISecurityReportService;
import com.didi.sdk.business.api.SecurityInitConfig;

@spi.ServiceProvider(ISecurityReportService.class)
public class SecurityReportService implements ISecurityReportService {

    /**
     * Created once per service instance and returned on every getTouchReporter call; it holds no
     * state of its own.
     */
    public final BehaviorReporter touchReporter = new TouchReporter();

    @Override
    public void init(SecurityInitConfig param) {
        // param is dereferenced here, before the helper's try block, so a null config throws
        // NullPointerException to the caller instead of being logged.
        SecurityReportHelper.init(param.getApplication(), param.isDebug());
    }

    @Override
    public String getSecurityInfo(String str) {
        return SecurityReportHelper.getSecurityInfo(str);
    }

    @Override
    public BehaviorReporter getTouchReporter() {
        return touchReporter;
    }

    @Override
    public void reportRefuseOrder(String orderId) {
        SecurityReportHelper.reportRefuseOrder(orderId);
    }

    @Override
    public void reportGrabOrder(String orderId) {
        SecurityReportHelper.reportGrabOrder(orderId);
    }


    @Override
    public void reportGrabOrderJoin(String orderId) {
        SecurityReportHelper.reportGrabOrderJoin(orderId);
    }

    @Override
    public void reportSpeedOrder(String orderId) {
        SecurityReportHelper.reportSpeedOrder(orderId);
    }

    @Override
    public void reportStartCharge(String orderId) {
        SecurityReportHelper.reportStartCharge(orderId);
    }

    @Override
    public void reportStopCharge(String orderId) {
        SecurityReportHelper.reportStopCharge(orderId);
    }

    /**
     * Stateless, so one instance serves all callers; each method forwards to SecurityReportHelper,
     * and reset calls resetSecurity.
     */
    public static class TouchReporter implements BehaviorReporter {

        @Override
        public void reportTouch(MotionEvent event) {
            SecurityReportHelper.reportTouch(event);
        }

        @Override
        public void reportInfo(String params) {
            SecurityReportHelper.reportInfo(params);
        }

        @Override
        public void reset() {
            SecurityReportHelper.resetSecurity();
        }
    }
}
