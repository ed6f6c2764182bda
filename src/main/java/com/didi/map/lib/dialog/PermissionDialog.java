/*
 * Shows a permission prompt as a DialogFragment whose texts, button callbacks, outside-touch
 * behaviour and dismiss listener all come from a Params object passed to newInstance. The Params
 * reference lives only in a field, so when the system recreates the fragment it is null and
 * onCreateView dismisses the dialog straight away. onCreateDialog applies the cancelable flag,
 * onCreateView fills the views and wires the buttons, and onStart sizes, clears and dims the
 * window.
 */
package com.didi.map.lib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.map.lib.R;

public class PermissionDialog extends DialogFragment {

    /**
     * Filled in by the caller before newInstance; every field is optional, and any text left null
     * or empty keeps whatever the layout already shows.
     */
    public static class Params {

        //control whether the Dialog can dismiss when touch outside
        public boolean cancelable = true;
        // title
        public String titleText;
        // content
        public String contentText;
        // desc
        public String descText;
        // cancel button
        public String cancelText;
        // confirm button
        public String confirmText;

        /**
         * The callback receives this fragment and the clicked view; nothing here dismisses the
         * dialog on click, so the callback must do that itself if wanted.
         */
        public ButtonCallback cancelListener;
        public ButtonCallback confirmListener;

        public DialogInterface.OnDismissListener onDismissListener;

    }

    public interface ButtonCallback {

        void onClick(DialogFragment dialog, View which);

    }

    private View rootView;

    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * Set only by newInstance, so it is null when the system rebuilds the fragment.
     */
    private Params params;

    /**
     * Use this instead of the constructor so params is in place before the lifecycle methods read
     * it.
     */
    public static PermissionDialog newInstance(Params params) {
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.params = params;

        return permissionDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set custom style
        setStyle(STYLE_NORMAL, R.style.MapPublicLibAlertDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // set dialog's style
        Window dialogWindow = getDialog().getWindow();
        // Without a window there is nothing to size or dim, so the defaults stay.
        if (dialogWindow == null) {
            return;
        }
        // Width is 71.2% of the screen width; for example, a 1080 px wide display gives (int)
        // 768.96 = 768 px, and the height wraps the content.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // set background to transparent
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // set dialog's size
        dialogWindow.setLayout((int) (dm.widthPixels * 0.712), ViewGroup.LayoutParams.WRAP_CONTENT);

        // dimAmount only shows with FLAG_DIM_BEHIND set, and setAttributes writes the changed
        // attributes back to the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // set dark dim
        lp.dimAmount = 0.40f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // recreated by the system: the params and their callbacks are gone
        if (params == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // Inflated without attaching, because the DialogFragment places the returned view in its
        // dialog.
        rootView = inflater.inflate(R.layout.map_publib_permission_dialog_view, container, false);

        titleView = rootView.findViewById(R.id.title);
        // set label bold
        titleView.getPaint().setFakeBoldText(true);

        contentView = rootView.findViewById(R.id.content);
        descView = rootView.findViewById(R.id.desc);
        cancelButton = rootView.findViewById(R.id.cancel);
        confirmButton = rootView.findViewById(R.id.confirm);

        // Each text is replaced only when non-empty, so layout defaults act as fallbacks.
        if (!TextUtils.isEmpty(params.titleText)) {
            titleView.setText(params.titleText);
        }
        if (!TextUtils.isEmpty(params.contentText)) {
            contentView.setText(params.contentText);
        }
        if (!TextUtils.isEmpty(params.descText)) {
            descView.setText(params.descText);
        }
        if (!TextUtils.isEmpty(params.cancelText)) {
            cancelButton.setText(params.cancelText);
        }
        if (!TextUtils.isEmpty(params.confirmText)) {
            confirmButton.setText(params.confirmText);
        }
        // A button whose callback is null gets no click handler at all, so tapping it does
        // nothing.
        if (params.cancelListener != null) {
            cancelButton.setOnClickListener(v -> onCancelClick(v));
        }
        if (params.confirmListener != null) {
            confirmButton.setOnClickListener(v -> onConfirmClick(v));
        }

        return rootView;
    }

    private void onCancelClick(View v) {
        params.cancelListener.onClick(PermissionDialog.this, v);
    }

    private void onConfirmClick(View v) {
        params.confirmListener.onClick(PermissionDialog.this, v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // params is null after recreation, so the listener call is guarded.
        if (params != null && params.onDismissListener != null) {
            params.onDismissListener.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // After recreation params is null and the dialog keeps its default outside-touch setting;
        // the back key is not affected by this flag either way.
        if (params != null) {
            dialog.setCanceledOnTouchOutside(params.cancelable);
        }

        return dialog;
    }

}
