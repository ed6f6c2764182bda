/*
 * Another ViewModel function that ignores its argument and does nothing.
 */
package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

object ViewModelNoop2 : (ViewModel) -> Unit {
    override fun invoke(viewModel: ViewModel) {
        //Noop
    }
}
