/*
 * Single check of whether support exists for a given Android Context.
 */
package app.transfer;

import android.content.Context;

import app.annotation.Keep;

/**
 * Transfer SDK 检测接口。
 */
@Keep
public interface TransferChecker {
    boolean isSupported(Context context);
}
