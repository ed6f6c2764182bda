/*
 * SPI implementation of DialogServiceProvider. init stores the app's DialogConfig. showDialog
 * builds the dialog with the HH factory when the config's style is HH and with the Kf factory
 * otherwise, then shows it on the context's FragmentActivity and remembers it. dismissDialog
 * closes the dialog shown last.
 */
package com.didi.sdk.business.view.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle.DialogConfig
import com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle.DialogStyle
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFactory
import com.didi.sdk.foundation.tools.context.activityContext
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.lang.ref.WeakReference

/** Shows each dialog with the factory of the style the app's config names. */
@ServiceProvider(DialogServiceProvider::class)
class DialogServiceProviderImpl : DialogServiceProvider {

    private var config: DialogConfig? = null
    /**
     * Weak, so this reference does not keep a dialog alive. Only the last dialog shown is held, so
     * dismissDialog reaches only that one.
     */
    private var shown: WeakReference<DialogFragment>? = null

    override fun init(config: DialogConfig) {
        this.config = config
    }

    override fun getDialogConfig() = config

    override fun showDialog(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
        // Returns null without showing anything when no FragmentActivity stands behind the
        // context.
        val activity = context.activityContext() as? FragmentActivity ?: return null
        // Before init, or with any style other than HH, the Kf factory is used.
        val factory = if (config?.dialogStyle == DialogStyle.HH) HHDialogFactory() else KfDialogFactory()
        return factory.create(dialogInfo).also {
            // Every dialog is shown under the same tag.
            it.show(activity.supportFragmentManager, TAG)
            shown = WeakReference(it)
        }
    }

    override fun dismissDialog() {
        // dismissAllowingStateLoss also works after the activity has saved its state, and a dialog
        // that is already collected leaves nothing to dismiss.
        shown?.get()?.dismissAllowingStateLoss()
        shown = null
    }

    private companion object {
        const val TAG = "DialogService"
    }
}
