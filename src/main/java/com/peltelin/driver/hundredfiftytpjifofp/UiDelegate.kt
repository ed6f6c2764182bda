package com.peltelin.driver.hundredfiftytpjifofp

import com.didi.casper.core.dialog.CasperDialogContainerViewDelegate

/** The app's UI for the dynamic dialogs: Casper's own container. */
class UiDelegate : CasperDialogContainerViewDelegate
