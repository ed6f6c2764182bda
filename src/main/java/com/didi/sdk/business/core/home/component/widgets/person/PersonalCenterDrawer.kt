package com.didi.sdk.business.core.home.component.widgets.person

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

/**
 * The personal center: the drawer of the home screen, its content in the container [contentId].
 * A drawer left open when the driver went on to another page is closed on the way back ([needRefresh]).
 */
class PersonalCenterDrawer(
        activity: FragmentActivity,
        private val drawerLayout: DrawerLayout,
        private val content: FrameLayout,
        contentId: Int
) {
    private var onOpenChanged: ((Boolean) -> Unit)? = null

    var needRefresh = false
        private set

    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            needRefresh = true
            onOpenChanged?.invoke(true)
        }

        override fun onDrawerClosed(drawerView: View) {
            needRefresh = false
            onOpenChanged?.invoke(false)
        }
    }

    init {
        drawerLayout.addDrawerListener(drawerListener)
    }

    fun setOnOpenChangedListener(listener: (Boolean) -> Unit) {
        onOpenChanged = listener
    }

    /** The home page is what the driver sees while the drawer is closed. */
    fun shouldReportHome(): Boolean = !drawerLayout.isDrawerOpen(content)

    fun open() {
        drawerLayout.openDrawer(content)
    }

    fun refresh() {
        drawerLayout.closeDrawer(content, false)
        needRefresh = false
    }

    fun release() {
        drawerLayout.removeDrawerListener(drawerListener)
        onOpenChanged = null
    }
}
