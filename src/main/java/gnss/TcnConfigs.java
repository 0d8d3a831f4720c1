/*
 * Maps string keys to pairs of a model version and an engine version, and selects one pair from a
 * remote configuration value. selectConfig splits that value on ";" and returns the first listed
 * key found in CONFIG_MAP. If there is no value, no match or a parsing error, it falls back to
 * defaultConfig. That method prefers the "501" entry, then the first entry inserted, and returns
 * null only when the map is empty.
 */
package gnss;

import com.didi.aoe.didivdr.AoeSDK;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TcnConfigs {
    public static final int OPTION_0 = 0;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;

    public static final String DEFAULT_TCN_KEY = "501";    // tcn 501

    public static class TcnConfig {
        public AoeSDK.Version aoeVersion;
        public int tcnEngineVersion;

        public TcnConfig(AoeSDK.Version aoeVersion, int tcnEngineVersion) {
            this.aoeVersion = aoeVersion;
            this.tcnEngineVersion = tcnEngineVersion;
        }

        public AoeSDK.Version getAoeVersion() {
            return aoeVersion;
        }

        public int getTcnEngineVersion() {
            return tcnEngineVersion;
        }

        /**
         * An engine version of -1 or a missing model version marks the pair unusable. The two
         * built-in entries use 3 and 4, so neither is invalid.
         */
        public boolean isInvalid() {
            return aoeVersion == null || tcnEngineVersion == -1;
        }

        @Override
        public String toString() {
            return "TCNConfig{" +
                    "aoeVersion=" + aoeVersion +
                    ", tcnEngineVersion=" + tcnEngineVersion +
                    '}';
        }
    }

    /**
     * This is a public, mutable static map shared by all callers. A LinkedHashMap keeps insertion
     * order, so the fallback entry in defaultConfig is always the one put first.
     */
    public static Map<String, TcnConfig> CONFIG_MAP = new LinkedHashMap<>();

    static {
        // 配置map
        CONFIG_MAP.put(DEFAULT_TCN_KEY, new TcnConfig(AoeSDK.Version.NINTH_MODEL, OPTION_3));
        CONFIG_MAP.put("502", new TcnConfig(AoeSDK.Version.TENTH_MODEL, OPTION_4));
    }

    public static TcnConfig defaultConfig() {
        LogManager.getInstance().log("use default tcn config !!!");
        TcnConfig tcnConfig = CONFIG_MAP.get(DEFAULT_TCN_KEY);
        if (tcnConfig != null) {
            return tcnConfig;
        } else {
            // This path runs only if the "501" entry was removed or replaced with null.
            Iterator<Map.Entry<String, TcnConfig>> it = CONFIG_MAP.entrySet().iterator();
            if (it.hasNext()) {
                return it.next().getValue();
            } else {
                return null;
            }
        }
    }

    public static TcnConfig selectConfig(final String confKey) {
        if (confKey == null) {
            return defaultConfig();
        }
        try {
            // Keys are tried in the order written. For example, "600;502;501" returns the "502"
            // entry, because "600" has no entry. An empty string splits to one empty key, matches
            // nothing and falls back to the default.
            String[] keyGroup = confKey.split(";");
            if (keyGroup != null && keyGroup.length > 0) {
                for (String key : keyGroup) {
                    TcnConfig tcnConfig = CONFIG_MAP.get(key);
                    if (tcnConfig != null) {
                        return tcnConfig;
                    }
                }
            }
        } catch (Exception e) {
            // A failure is only logged, and execution continues to the default below.
            LogManager.getInstance().log("解析apollo Tcn 配置异常：" + e.getMessage());
        }
        return defaultConfig();
    }
}
