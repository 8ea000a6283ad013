package com.kf.universal.pay.biz.model;

import android.view.View;

/** A pay error to show: its message and the buttons offered (either may be null). */
public class ErrorMessage {
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener listener;

        public Button(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
