/*
 * Holds the string keys, cache-file prefixes and numeric limits shared by the reporting code, all
 * as public static final constants. Each is a compile-time constant, so Java copies its value into
 * every class that uses it, and changing a value requires recompiling those callers. The string
 * values, not the Java names, end up in any data built with them. Renaming a constant is therefore
 * harmless, while editing a literal changes that data.
 */
package app.report.config;

public class ReportConfigKeys {
    public static final String errorCodeKey = "errorCode";
    public static final String time = "time";
    public static final String errTrace = "errTrace";
    public static final String state = "state";
    public static final String stateCode = "stateCode";
    public static final String timeZone = "timeZone";
    public static final String oid = "oid";
    public static final String seq = "seq";
    /**
     * oidKey and seqKey hold the same strings as oid and seq above, so either member of each pair
     * yields an identical key.
     */
    public static final String oidKey = "oid";
    public static final String seqKey = "seq";
    /**
     * The value is the word "class", which is reserved in Java and cannot itself serve as a field
     * name.
     */
    public static final String class_name = "class";
    public static final String isEmbedKey = "isEmbed";
    public static final String isReleaseKey = "isRelease";
    public static final String platformVersionKey = "platformVersion";
    public static final String masFlutterSDKVersionKey = "masFlutterSDKVersion";
    /**
     * Unlike most of its camelCase neighbours, this key's value uses an underscore:
     * "patch_version".
     */
    public static final String patchVersionKey = "patch_version";
    public static final String backgroundKey = "background";
    /**
     * The value is spelled "forground" exactly as written, so any code matching on it must use
     * this spelling.
     */
    public static final String forgroundKey = "forground";
    public static final String navKey = "nav";
    public static final String upKey = "up";
    public static final String downKey = "down";
    /**
     * This is the only all-capitals value in the group, so a comparison with equals must match
     * "UNKNOWN" case for case.
     */
    public static final String unknown = "UNKNOWN";
    public static final String tagsKey = "tags";
    public static final String conStateKey = "conState";
    public static final String reuseConKey = "reuseCon";
    /**
     * The name says error type, but the key actually written is just "type".
     */
    public static final String errorTypeKey = "type";
    public static final String uoTag = "uo";
    public static final String coiTag = "coi";
    public static final String msvKey = "msv";

    /**
     * Several short keys pair with a prefix of the form "mas_" + key + "_", as aKey "a" with
     * aCachePrefix "mas_a_". The same pattern holds for l, c, de, ce and nc, while oomCachePrefix
     * has no matching key here.
     */
    public static final String aKey = "a";
    public static final String aCachePrefix = "mas_a_";
    public static final String avKey = "av";
    public static final String avnKey = "avn";
    public static final String methodKey = "method";
    public static final String mKey = "m";
    public static final String svKey = "sv";
    public static final String ssKey = "ss";
    public static final String locKey = "loc";
    public static final String cityIdKey = "cityid";
    public static final String niKey = "ni";
    public static final String miKey = "mi";
    public static final String smiKey = "smi";
    public static final String phKey = "ph";
    public static final String pphKey = "pph";
    public static final String channelKey = "ch";
    public static final String carrierKey = "carrier";
    public static final String bKey = "b";
    public static final String adidKey = "adid";
    public static final String udidKey = "udid";
    public static final String ifKey = "if";
    public static final String massdkKey = "massdk";
    public static final String uidKey = "uid";
    public static final String anKey = "an";


    public static final String lKey = "l";
    /**
     * Sequence keys follow the form key + "_seq": "l" gives "l_seq", and likewise c_seq, a_seq and
     * ce_seq further down.
     */
    public static final String lSeqKey = "l_seq";
    public static final String lCachePrefix = "mas_l_";
    public static final String ptKey = "pt";
    public static final String infoKey = "info";

    public static final String cKey = "c";
    public static final String ceKey = "ce";
    public static final String cSeqKey = "c_seq";
    public static final String cCachePrefix = "mas_c_";
    public static final String aSeqKey = "a_seq";
    public static final String ceSeqKey = "ce_seq";
    public static final String cssKey = "css";
    public static final String msgIdKey = "msgid";

    public static final String dycPluginKey = "dycplugin";
    public static final String otKey = "ot";
    public static final String usidKey = "usid";
    public static final String issueKey = "issue";
    public static final String traceIdKey = "traceid";
    public static final String utkKey = "utk";
    /**
     * The upper-limit keys mix their endings ("_key", "_event_key", "_oday", "_overload" or none).
     * Each literal must therefore be copied exactly rather than rebuilt from a pattern.
     */
    public static final String upperLimitCpuOverloadKey = "upper_limit_cpu_overload";
    public static final String upperLimitMemOverloadKey = "upper_limit_mem_overload";
    public static final String upperLimitSocketKey = "upper_limit_socket_key";
    public static final String upperLimitThreadCountKey = "upper_limit_thread_count_event_key";
    public static final String upperLimitCdnDetectODayKey = "upper_limit_cdn_detect_oday";
    public static final String upperLimitCdnDetectOverloadKey = "upper_limit_cdn_detect_overload";
    public static final String upperLimitTrafficKey = "upper_limit_traffic_key";
    public static final String upperLimitDiskDetectCountKey = "upper_limit_disk_detect_count_event_key";
    public static final String eventFhKey = "fh";
    public static final String deKey = "de";
    public static final String cpKey = "cp";
    public static final String deCachePrefix = "mas_de_";
    public static final String ntKey = "nt";
    public static final String cpuAbiKey = "cpuabi";
    public static final String alKey = "al";
    public static final String fileTypeKey = "file_type";
    public static final String bpKey = "bp";
    public static final String dpKey = "dp";
    public static final String ceCachePrefix = "mas_ce_";
    public static final String oomCachePrefix = "mas_oom_";
    public static final String logcatKey = "logcat";
    public static final String screenshotsKey = "screenshots";
    public static final String upperLimitLagKey = "upper_limit_lag";
    public static final String upperLimitNativeCrashKey = "upper_limit_native_crash";
    public static final String upperLimitAnrKey = "upper_limit_anr";
    public static final String upperLimitCrashKey = "upper_limit_crash";
    public static final String ridKey = "rid";
    public static final String dmKey = "dm";
    public static final String protocolNameKey = "protocolName";
    public static final String httpDnsKey = "httpdns";
    public static final String schemeKey = "scheme";
    public static final String ipKey = "ip";
    public static final String wanTypeKey = "wanType";

    /**
     * This differs from aKey only by letter case in the Java name; the value "akey" is a different
     * string from "a".
     */
    public static final String akey = "akey";

    public static final String ovKey = "ov";
    public static final String oanKey = "oan";
    public static final String ovnKey = "ovn";
    public static final String midKey = "mid";
    public static final String cvnKey = "cvn";
    public static final String ocKey = "oc";
    public static final String astKey = "ast";
    public static final String asiKey = "asi";
    public static final String tcKey = "tc";
    public static final String glbKey = "glb";




    public static final String sstKey = "sst";
    public static final String ucidKey = "ucid";

    public static final String ncKey = "nc";
    public static final String ncCachePrefix = "mas_nc_";
    public static final String omegaKey = "omega";
    public static final String urlKey = "url";

    public static final String cccTag = "ccc";

    public static final String ntAppStateKey = "nt_appState";
    public static final String localErrorKey = "localError";

    public static final String sniperName = "OMGSniper";

    public static final String isiTag = "isi";
    public static final String dccTag = "dcc";
    public static final String gpsiTag = "gpsi";
    public static final String flutterPageKey = "tech_pub_flutter_page_en";
    public static final String leTag = "le";

    /**
     * This is a standard charset name, accepted by Charset.forName and String.getBytes(String).
     */
    public static final String utf8 = "UTF-8";
    public static final String improveSuffix = "-IMPROVE";
    public static final String remoteConfFileName = "remote.conf";

    /**
     * 8192 bytes is 8 KiB. bufferSize and ioBufferSize hold the same number as separate constants,
     * so changing one leaves the other as it was.
     */
    public static final int bufferSize = 8192;
    public static final int ioBufferSize = 8192;
    /**
     * Both timeouts are 30000 ms, which is 30 seconds.
     */
    public static final int connectTimeoutMs = 30000;
    public static final int readTimeoutMs = 30000;
    /**
     * 1048576 is 1024 × 1024 bytes, one mebibyte.
     */
    public static final int oneMegabyte = 1048576;
}
