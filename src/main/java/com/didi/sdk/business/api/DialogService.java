package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle.DialogConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

public class DialogService {

    private static final DialogService INSTANCE = new DialogService();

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
}
