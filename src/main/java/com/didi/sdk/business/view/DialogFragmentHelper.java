package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows dialog fragments. */
public class DialogFragmentHelper {

    private static final DialogFragmentHelper INSTANCE = new DialogFragmentHelper();

    public static DialogFragmentHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog, tagged with its class name and the request code. */
    public void showDialog(FragmentManager manager, DialogFragment dialog, int requestCode) {
        dialog.show(manager, dialog.getClass().getSimpleName() + "#" + requestCode);
    }
}
