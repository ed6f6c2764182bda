/*
 * Shows dialogs and a loading indicator for the SDK. Dialogs go to the DialogServiceProvider found
 * by ServiceLoader; the show overloads only attach a listener to the DialogInfo before calling
 * showDialog. The loading indicator is kept here in one field, so one is tracked at a time, and
 * hideLoading closes it only for the Activity that opened it.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle.DialogConfig;
import com.didi.sdk.tools.widgets.loading.LoadingDialog;
import com.didichuxing.foundation.spi.ServiceLoader;

public class DialogService {

    private static final DialogService INSTANCE = new DialogService();

    /**
     * The loading dialog last shown and not yet hidden, or null; its owner Activity decides who
     * may hide it.
     */
    private Dialog loading;

    private final DialogServiceProvider provider = ServiceLoader.load(DialogServiceProvider.class).get();

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public void init(DialogConfig config) {
        provider.init(config);
    }

    public DialogConfig getDialogConfig() {
        return provider.getDialogConfig();
    }

    public DialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo dialogInfo) {
        return provider.showDialog(context, dialogInfo);
    }

    public void dismissDialog() {
        provider.dismissDialog();
    }

    public void show(Context context, DialogServiceProvider.DialogInfo dialogInfo) {
        showDialog(context, dialogInfo);
    }

    public void show(Context context, DialogServiceProvider.DialogInfo dialogInfo, DialogServiceProvider.ClickListener listener) {
        // Replaces any listener already on dialogInfo; the caller's own object is changed and then
        // passed on.
        dialogInfo.listener = listener;
        showDialog(context, dialogInfo);
    }

    public <T> void show(Context context, DialogServiceProvider.DialogInfo dialogInfo, DialogServiceProvider.Callback<T> callback) {
        // E.g. a click on the button with id 2 and text "Cancel" calls onFail("Cancel", null,
        // dialogInfo.title); only id 1 reaches onSuccess.
        dialogInfo.listener = (which, position, title) -> {
            if (which == 1) {
                callback.onSuccess(title, null, dialogInfo.title);
            } else {
                callback.onFail(title, null, dialogInfo.title);
            }
        };
        showDialog(context, dialogInfo);
    }

    /** Shows the loading indicator over the page, one at a time. */
    public void showLoading(Activity activity) {
        // A missing or finishing page can't show a dialog, so nothing happens and any current
        // indicator stays.
        if (activity == null || activity.isFinishing()) return;
        // Closes the previous indicator first unless its page is already destroyed.
        if (loading != null && !loading.getOwnerActivity().isDestroyed()) loading.dismiss();
        loading = LoadingDialog.create(activity, "", true);
        // Recorded so hideLoading and the next showLoading can tell which page the indicator
        // belongs to.
        loading.setOwnerActivity(activity);
        loading.show();
    }

    public void hideLoading(Activity activity) {
        // Compared by identity: a call from another page leaves the indicator showing.
        if (loading != null && loading.getOwnerActivity() == activity) {
            loading.dismiss();
            loading = null;
        }
    }
}
