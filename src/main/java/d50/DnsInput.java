package d50;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * HttpDns 配置输入
 */
public interface DnsInput {

    /**
     * url
     */
    String getUrl();

    /**
     * uid
     */
    String getUid();

    /**
     * 黑名单
     */
    @NonNull
    List<String> getBlackHosts();

    /**
     * 预解析域名
     */
    @NonNull
    List<String> getPreHosts();

    /**
     * 是否启用 HttpDns。
     */
    boolean isAllowed();

}
