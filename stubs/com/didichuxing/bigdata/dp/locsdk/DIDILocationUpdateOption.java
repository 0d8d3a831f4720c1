// Stand-in for the location SDK's update option (com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption):
// the interval mode, whether updates are on and the business module's key.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {
    private IntervalMode intervalMode = IntervalMode.NORMAL;
    private boolean enabled;
    private String moduleKey;

    public IntervalMode getIntervalMode() {
        return intervalMode;
    }

    public void setIntervalMode(IntervalMode mode) {
        this.intervalMode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    @Override
    public String toString() {
        return "DIDILocationUpdateOption{mode=" + intervalMode + ", enabled=" + enabled + ", key=" + moduleKey + "}";
    }

    /** How often fixes are wanted. */
    public enum IntervalMode {
        SUPER_HIGH_FREQUENCY(500),
        HIGH_FREQUENCY(1000),
        NORMAL(3000);

        private final long intervalMs;

        IntervalMode(long intervalMs) {
            this.intervalMs = intervalMs;
        }

        public long getIntervalMs() {
            return intervalMs;
        }
    }
}
