package com.fin.pay.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.hybrid.view.WebActivity;

import java.util.Map;

/**
 * Stand-in for the finance pay-page SDK (not on Maven Central): its native web page is the app's
 * own web container, so openNativeWeb opens the URL in WebActivity. The sign-in token goes with
 * the page as the extra "token".
 */
public final class FinPayPageSDK {
    private FinPayPageSDK() {
    }

    public static void openNativeWeb(Context context, String url, String token, Map<String, String> extra) {
        Intent intent = WebActivity.intent(context, url, null).putExtra("token", token);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
