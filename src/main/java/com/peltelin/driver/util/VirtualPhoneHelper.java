/*
 * Fetches a protected phone number for an order and lets the driver dial it. requestVirtualPhone
 * shows the shared waiting dialog, asks RequestHttpBiz for the number, and dismisses the dialog in
 * both callbacks. A successful reply goes to dialCallerPhone, which shows a dialog with cancel and
 * confirm buttons whose click callback passes the number to dialPhone. dialPhone opens the system
 * dialer with the number filled in. The waiting dialog lives in the DialogServiceManager
 * singleton, so each show must be matched by a dismiss.
 */
package com.peltelin.driver.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ApiLogManager;
import com.didi.sdk.business.api.ConfigServiceManager;
import com.didi.sdk.business.api.DialogServiceManager;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.ToastServiceManager;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz;
import com.peltelin.driver.order_serving.serving.model.NGetVirtualPhoneResponse;

public final class VirtualPhoneHelper {

    public static final String TAG = "DriverPhoneHelper";

    public static void requestVirtualPhone(final Context context, final String orderId) {
        if (orderId == null || context == null) {
            return;
        }

        ApiLogManager.getLogger().logEvent("oid = " + orderId);
        showWaiting(context);

        new RequestHttpBiz().getVirtualPhone(orderId, new NetRequestCallback<NGetVirtualPhoneResponse>() {
            @Override
            public void onReceiveResponse(String tag, NGetVirtualPhoneResponse response) {
                dismissWaiting(context);
                if (response != null) {
                    // Only errno 0 with data and a non-empty mPhone counts as success; otherwise
                    // the server's errmsg is toasted when present, and a null response or a
                    // failure without a message shows nothing.
                    if (response.errno == 0 && response.data != null
                        && !StringUtil.isEmpty(response.data.mPhone)) {
                        dialCallerPhone(context, orderId, response.data.mPhone);
                    } else if (!StringUtil.isEmpty(response.errmsg)) {
                        ToastServiceManager.getInstance().showToast(response.errmsg);
                    }
                }
            }

            @Override
            public void onReceiveError(String tag, BaseNetResponse baseNetResponse) {
                dismissWaiting(context);
                ApiLogManager.getLogger().logEvent("NumProtect degrade fail" + orderId);
            }
        });
    }

    public static void dialCallerPhone(Context context, String orderId, String calleePhone) {
        if (context == null || orderId == null) {
            ApiLogManager.getLogger().d(TAG, "dialCallerPhone context or order is empty");
            return;
        }

        ApiLogManager.getLogger().d(TAG, "dialCallerPhone is protectedNum");
        if (TextUtils.isEmpty(calleePhone)) {
            return;
        }

        final String phone = calleePhone;
        // The dialog is attached to BaseRawActivity.getCurrentActivity(), not to the passed
        // context, which here only supplies the string resources.
        DialogServiceManager.getInstance().showDialog(BaseRawActivity.getCurrentActivity(),
            new DialogServiceProvider.DialogInfo.Builder()
                .setTitle(context.getString(R.string.hh_main_connect_passenger))
                .setContent(phone)
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setType(2)
                    .setText(context.getString(R.string.cancel))
                    .build())
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setType(1)
                    .setHighlight(true)
                    .setText(context.getString(R.string.confirm))
                    .build())
                .build(),
                new DialogServiceProvider.DialogCallback<Object>() {

                    @Override
                    public void onButtonClick(@Nullable String buttonName, @Nullable Object buttonArg, @Nullable String id) {
                        dialPhone(context, phone);
                    }

                });
    }

    /**
     * ACTION_DIAL only prefills the dialer, so no call permission is needed; when no app handles
     * it, the ActivityNotFoundException is logged and swallowed.
     */
    public static void dialPhone(Context context, String callerPhone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + callerPhone));
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ApiLogManager.getLogger().i("Can't call phone", ex);
        }
    }

    public static void dismissWaiting(Context context) {
        cancelWaiting(context);
    }

    /**
     * The context parameter is unused here and in cancelWaiting; the dialog is global to
     * DialogServiceManager.
     */
    public static void showWaiting(Context context) {
        DialogServiceManager.getInstance().showWaitingDialog();
    }

    public static void cancelWaiting(Context context) {
        DialogServiceManager.getInstance().dismissWaitingDialog();
    }

    /**
     * Passes through to the ConfigServiceManager singleton with no key argument.
     */
    public static String getConfigValue() {
        return ConfigServiceManager.getInstance().getConfigValue();
    }
}
