/*
 * Fills the common dialog from an ErrorMessage. The message is always copied, and at most one
 * button is used, chosen in order of priority: the cancel button, else the confirm button, else a
 * default confirm label whose click only dismisses the dialog.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import app.util.AppContextHolder;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {
    public void showError(ErrorMessage errorMessage) {
        setMessage(errorMessage.message);
        // When both buttons are present, the cancel button wins and the confirm button is ignored.
        if (errorMessage.cancelBtn != null) {
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.listener);
        } else if (errorMessage.confirmBtn != null) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.listener);
        } else {
            // The app's resources, as showError runs before the dialog is attached.
            setButton(AppContextHolder.getAppContext().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
