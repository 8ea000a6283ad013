/*
 * A full-width dialog anchored to the bottom of the screen, showing an optional title, a message,
 * one action button and a close control. Callers set the title, message and button through the
 * setters before the dialog is shown. onCreateView sets up the window and inflates the layout, and
 * onStart sizes the window. onViewCreated then finds the views and copies the stored fields into
 * them once, so values set after that point do not reach the screen.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {
    /**
     * These stay null until initViews runs from onViewCreated.
     */
    public TextView titleView, detailView, confirmButton;
    public View closeButton;

    /**
     * bindData reads these once, so they must be set before the view is created.
     */
    public String buttonText, message, title;
    public View.OnClickListener buttonListener;

    public void setButton(String text, View.OnClickListener buttonListener) {
        this.buttonText = text;
        this.buttonListener = buttonListener;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is used here without a null check, so the fragment must be shown as a dialog
        // and not added as a plain fragment.
        Dialog d = getDialog();
        d.setCanceledOnTouchOutside(false);
        // The no-title feature must be requested before the window gets its content, which is why
        // it happens here, before the inflated view is returned.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        d.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width uses the full screen width in pixels, while height wraps the content; on a
            // 1080-pixel-wide display the dialog becomes 1080 pixels wide and as tall as its
            // content.
            d.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            d.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindData();
    }

    private void initViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = (TextView) view.findViewById(R.id.universal_common_dialog_title);
        detailView = (TextView) view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = (TextView) view.findViewById(R.id.universal_common_dialog_btn);

        // Closing only dismisses the dialog; it never calls buttonListener.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindData() {
        confirmButton.setText(buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and the dialog is then dismissed whether or
                // not a listener was set.
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                dismiss();
            }
        });
        detailView.setText(message);
        // A null or empty title sets the view to GONE, so it takes no space instead of leaving a
        // blank row.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static interface OnBtnClickListener {
        void onBtnClick(DialogFragment dialog, int pos);
    }
}
