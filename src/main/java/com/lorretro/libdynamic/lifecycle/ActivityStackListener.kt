package com.lorretro.libdynamic.lifecycle

import android.util.SparseArray

interface ActivityStackListener {

    /** The app's Activities now (id -> class name); [isRestored] when the one just made comes back from a saved state. */
    fun onActivityChanged(stack: SparseArray<String>, isRestored: Boolean)
}
