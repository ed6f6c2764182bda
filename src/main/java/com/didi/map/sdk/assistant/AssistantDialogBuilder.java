/*
 * Fluent builder that records an optional content View and dismiss listener, then applies them to
 * a new AssistantDialog when build receives a Context.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AssistantDialogBuilder {
    private View contentView;
    private DialogInterface.OnDismissListener dismissListener;

    public static AssistantDialogBuilder create() {
        return new AssistantDialogBuilder();
    }

    public AssistantDialogBuilder setView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public AssistantDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener l) {
        dismissListener = l;
        return this;
    }

    /**
     * Each call makes a new dialog; a field left null is skipped, so the dialog keeps whatever it
     * had by default.
     */
    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}
