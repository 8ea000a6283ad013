package app.update.model;

/**
 * The server's answer to an update check: the full apk and the patch, each with its url, md5 and
 * size (bytes).
 */
public class UpdateResponse {

    public String apkUrl;
    public String apkMd5;
    public long apkSize;
    public String patchUrl;
    public String patchMd5;
    public long patchSize;
}
