package com.didi.casper.core.fragment

import androidx.fragment.app.Fragment

/** The business's answers about its pages (fragments). */
interface CACasperNavigationHandlerProtocol {

    fun queryInfoForFragment(fragment: Fragment): Map<String, Any?>
}

/** The key the fragment navigation handler is registered under. */
typealias CasperFragmentProtocol = CACasperNavigationHandlerProtocol
