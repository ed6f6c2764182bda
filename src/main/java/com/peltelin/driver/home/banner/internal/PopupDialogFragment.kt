/*
 * A dialog fragment that shows a banner's pages one at a time in a single FrameLayout. The pages
 * travel in its arguments, and index points at the current one. Each page is a child web view
 * fragment that reports back through ChildBannerEventListener. onClose moves on to the next page,
 * while closeAll or running past the last page dismisses the dialog. onDismiss passes the
 * dismissal on to the listener given to setOnDismissListener.
 */
package com.peltelin.driver.home.banner.internal

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.home.banner.internal.fragment.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupWebViewFragment

/** The dialog of the popup banner: shows its pages one after the other; a closed page makes way for the next. */
class PopupDialogFragment : DialogFragment(), ChildBannerEventListener {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var dismissListener: OnDismissListener? = null
    /**
     * Not kept in the arguments, so a recreated fragment starts over at the first page.
     */
    private var index = 0

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return FrameLayout(inflater.context).apply { id = R.id.home_banner_page }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPage()
    }

    private fun showPage() {
        @Suppress("UNCHECKED_CAST")
        val pages = requireArguments().getSerializable(KEY_PAGES) as List<PopupBannerItem.Data>
        // An index past the end, including on an empty list, dismisses the dialog. For example,
        // with two pages the second onClose makes index 2 and ends the dialog.
        val data = pages.getOrNull(index) ?: return dismissAllowingStateLoss()
        val page = if (requireArguments().getInt(KEY_WIDTH_TYPE) == PopupBannerItem.WIDTH_SCREEN) CustomWidthPopupWebViewFragment.newInstance(data)
        else PopupWebViewFragment.newInstance(data)
        page.registerEventListener(this)
        // replace drops the previous page; allowing state loss keeps a page change after the state
        // is saved from throwing.
        childFragmentManager.beginTransaction().replace(R.id.home_banner_page, page).commitAllowingStateLoss()
    }

    override fun onClose(data: PopupBannerItem.Data) {
        index++
        showPage()
    }

    override fun closeAll() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val KEY_PAGES = "pages"
        private const val KEY_WIDTH_TYPE = "width_type"

        fun newInstance(item: PopupBannerItem) = PopupDialogFragment().apply {
            // The pages are copied into an ArrayList so the Bundle can hold them as a
            // Serializable; a null data list becomes an empty one.
            arguments = bundleOf(KEY_PAGES to ArrayList(item.data.orEmpty()), KEY_WIDTH_TYPE to item.widthType)
        }
    }
}
