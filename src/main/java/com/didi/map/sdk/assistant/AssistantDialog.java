package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/**
 * The voice assistant's dialog: a plain dialog whose content view and dismiss listener its
 * builder (app.util.DialogBuilder) sets.
 */
public class AssistantDialog extends Dialog {

    public AssistantDialog(Context context) {
        super(context);
    }
}
