/*
 * Describes one update download: the chosen url, the sizes and MD5 values of both the apk and the
 * patch, and whether the url points at the full apk. fromResponse fills it through the Builder,
 * which changes a single instance in place and returns that instance from build.
 */
package app.update.model;

import android.text.TextUtils;

public class UpdateInfo {

    public long   apkSize;
    public long   patchSize;
    public String apkMd5;
    public String patchMd5;
    public String url;
    /**
     * True when url is the full apk rather than a patch.
     */
    public boolean isApk;

    public static class Builder {

        /**
         * build returns this same object, so setters called after build still change the
         * UpdateInfo already handed out.
         */
        public UpdateInfo updateInfo;

        public Builder() {
            updateInfo = new UpdateInfo();
        }

        public Builder setApkSize(long size) {
            updateInfo.apkSize = size;
            return this;
        }

        public Builder setPatchSize(long size) {
            updateInfo.patchSize = size;
            return this;
        }

        public Builder setApkMd5(String md5) {
            updateInfo.apkMd5 = md5;
            return this;
        }

        public Builder setPatchMd5(String md5) {
            updateInfo.patchMd5 = md5;
            return this;
        }


        public Builder setUrl(String url) {
            updateInfo.url = url;
            return this;
        }

        public Builder setApk(boolean apk) {
            updateInfo.isApk = apk;
            return this;
        }

        public UpdateInfo build() {
            return updateInfo;
        }
    }

    /**
     * A null response gives null. An empty patchUrl yields isApk true with url set to apkUrl, and
     * a non-empty patchUrl yields isApk false with url set to patchUrl; the sizes and MD5s of both
     * kinds are copied either way.
     */
    static public UpdateInfo fromResponse(UpdateResponse response) {
        if (response == null) {
            return null;
        }
        // no patch url means the full apk has to be downloaded
        boolean isApk = TextUtils.isEmpty(response.patchUrl);
        String url    = isApk ? response.apkUrl : response.patchUrl;
        String patchMd5 = response.patchMd5;
        String apkMd5 = response.apkMd5;
        long   patchSize = response.patchSize;
        long  apkSize = response.apkSize;

        return new Builder().setApk(isApk)
                .setApkMd5(apkMd5)
                .setApkSize(apkSize)
                .setPatchMd5(patchMd5)
                .setPatchSize(patchSize)
                .setUrl(url).build();
    }
}
