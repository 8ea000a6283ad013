/*
 * Maps string keys to pairs of a model version and an engine version number, and picks one pair
 * from a semicolon-separated preference list. selectConfig tries each key in order and returns the
 * first one present in the table; on null input, no match or a parsing exception it falls back to
 * getDefaultConfig. That fallback prefers key "501", then the first entry in insertion order, and
 * yields null only when the table is empty. The table is filled once when the class loads, but it
 * is public and mutable.
 */
package app.vdr;

import com.didi.aoe.didivdr.AoeSDK;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tcn 算法的组合配置：aoe 版本与 tcn 引擎版本的组合
 **/
public class TcnConfigManager {

    public static final int VERSION_0 = 0;
    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;
    public static final int VERSION_3 = 3;
    public static final int VERSION_4 = 4;

    public static final String DEFAULT_CONFIG_KEY = "501";


    public static class TcnConfig {
        public AoeSDK.Version aoeVersion;
        public int tcnEngineVersion;

        public TcnConfig(AoeSDK.Version aoeVersion, int tcnEngineVersion) {
            this.aoeVersion = aoeVersion;
            this.tcnEngineVersion = tcnEngineVersion;
        }

        public int getTcnEngineVersion() {
            return tcnEngineVersion;
        }

        public AoeSDK.Version getAoeVersion() {
            return aoeVersion;
        }

        /**
         * A config counts as invalid when its model version is null or its engine version is -1;
         * both entries put in the table at class load are valid.
         */
        public boolean isInvalid(){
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
     * LinkedHashMap keeps insertion order, so the fallback in getDefaultConfig reaches "501"
     * before "502".
     */
    public static Map<String, TcnConfig> configs = new LinkedHashMap<>();

    static {
        // key需要是 apollo 的可用配置，将aoe版本和tcn 引擎版本的组合
        configs.put("501", new TcnConfig(AoeSDK.Version.NINTH_MODEL, VERSION_3));
        configs.put("502", new TcnConfig(AoeSDK.Version.TENTH_MODEL, VERSION_4));
    }

    /**
     *
     * @param configKeys 选择的配置key值。格式如下
     *                   [501;502] 表示优先使用501, 如果 501 不可用，使用502，如果都不可用，使用默认配置
     * @return 选中的配置
     */
    public static TcnConfig selectConfig(String configKeys) {
        if (configKeys == null) {
            return getDefaultConfig();
        }
        try {
            // Example: "503;502" gives ["503", "502"]; "503" has no entry, so the "502" pair
            // (TENTH_MODEL, VERSION_4) is returned. Keys are not trimmed, so "501; 502" matches
            // "501" and would miss " 502", and "" gives [""], which matches nothing and leads to
            // the default.
            String[] s = configKeys.split(";");
            if (s != null && s.length > 0) {
                for (String s1 : s) {
                    TcnConfig tcnConfig = configs.get(s1);
                    if (tcnConfig != null) {
                        return tcnConfig;
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only logged; control continues to the default config.
            LogManager.getInstance().info("解析apollo Tcn 配置异常：" + e.getMessage());
        }
        return getDefaultConfig();

    }

    public static TcnConfig getDefaultConfig(){
        LogManager.getInstance().info("use default tcn config !!!");
        TcnConfig tcnConfig = configs.get(DEFAULT_CONFIG_KEY);
        if (tcnConfig != null) {
            return tcnConfig;
        } else {
            // Reached only when "501" is missing from the table; the loop returns its first entry
            // right away.
            Iterator<Map.Entry<String, TcnConfig>> iterator = configs.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, TcnConfig> next = iterator.next();
                return next.getValue();
            }
        }
        return null;
    }

}
