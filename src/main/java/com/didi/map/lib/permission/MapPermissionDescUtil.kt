/*
 * Shows a permission explanation panel by inflating a shared layout, setting its name and
 * description text, and adding it either to an activity window's decor view or to a caller-given
 * parent group. The two paths keep separate singleton state: decorView and rootViewInParent for
 * the window path, and rootView for the parent path. Each show call first removes the panel its
 * own path added earlier, so a new show replaces the previous one on that path. Hide calls detach
 * the view and clear that path's references. Nothing is added unless both name and description are
 * non-empty.
 */
package com.didi.map.lib.permission

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.map.lib.R

/**
 * 展示权限说明的toast视图
 */
object MapPermissionDescUtil {
    /**
     * The panel made by the parent-based path; the next show removes it from whatever parent it
     * has then.
     */
    private var rootView: View? = null
    internal var decorView: ViewGroup? = null
    private var rootViewInParent : View? = null

    fun showPermissionDesc(context: Context?, name: String?, desc: String?) {
        val activity: Activity?
        if (context == null || context !is Activity) {
            return
        }
        activity = context
        // Runs before decorView is overwritten, because hide removes the old panel through the old
        // decor view reference.
        hidePermissionDesc()
        decorView = context.window.decorView as ViewGroup
        // The decor view is passed only to supply layout params; attachToRoot is false, so the
        // panel is added explicitly later, and only when both texts are present.
        rootViewInParent =  decorView?.let { LayoutInflater.from(activity).inflate(R.layout.map_publib_permission_toast_view, it, false) }
        var permissionName: TextView? = null
        var permissionDesc: TextView? = null
        permissionName = rootViewInParent?.findViewById<TextView>(R.id.permission_name)
        permissionDesc = rootViewInParent?.findViewById<TextView>(R.id.permission_desc)
        if (TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(desc) || null == decorView) {
            return
        }
        permissionName?.text = name
        permissionDesc?.text = desc
        decorView?.addView(rootViewInParent)
    }

    fun hidePermissionDesc() {
        decorView?.removeView(rootViewInParent)
        decorView = null
        rootViewInParent = null
    }

    fun showPermissionDescInParent(context: Context?, name: String?, desc: String?, viewGroup: ViewGroup?) {
        if (null == viewGroup) {
            return
        }
        if (context == null) {
            return
        }
        // The earlier panel is removed from its actual current parent, which may differ from the
        // new viewGroup; if it was never attached, the parent is null and only the reference is
        // cleared.
        hidePermissionDescInParent(rootView?.parent as? ViewGroup)
        rootView =  viewGroup?.let { LayoutInflater.from(context).inflate(R.layout.map_publib_permission_toast_view, viewGroup, false) }
        var permissionName: TextView? = null
        var permissionDesc: TextView? = null
        permissionName = rootView?.findViewById<TextView>(R.id.permission_name)
        permissionDesc = rootView?.findViewById<TextView>(R.id.permission_desc)
        // With an empty or null text, the new view stays inflated but unattached.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(desc)) {
            return
        }
        permissionName?.text = name
        permissionDesc?.text = desc
        viewGroup?.addView(rootView)

    }

    /**
     * A group that does not hold rootView removes nothing, but the reference is still dropped.
     */
    fun hidePermissionDescInParent(viewGroup: ViewGroup?){
        viewGroup?.removeView(rootView)
        rootView = null
    }
}
