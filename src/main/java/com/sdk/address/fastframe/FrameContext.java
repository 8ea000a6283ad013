package com.sdk.address.fastframe;

import android.content.Context;

/** The context an address page's frame runs in: its resources. */
public class FrameContext {
    private final Context context;

    public FrameContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
