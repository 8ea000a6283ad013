/*
 * Fluent builder that collects an optional content view and dismiss listener, then creates an
 * AssistantDialog with them in build.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.didi.map.sdk.assistant.AssistantDialog;

public class DialogBuilder {
    public View contentView;
    public DialogInterface.OnDismissListener onDismissListener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    /**
     * Returns this so calls can be chained, as in create().setContentView(v).build(ctx).
     */
    public DialogBuilder setContentView(View view) {
        contentView = view;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Each call makes a new dialog; options left null are skipped, so the dialog keeps its own
     * defaults for them.
     */
    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);

        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }
}
