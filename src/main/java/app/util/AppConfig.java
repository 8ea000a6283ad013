/*
 * Mutable holder for three public string settings, all annotated non-null.
 */
package app.util;

import androidx.annotation.NonNull;

public class AppConfig {
    @NonNull
    public String appId;
    @NonNull
    public String appKey;
    @NonNull
    public String appChannel;
}
