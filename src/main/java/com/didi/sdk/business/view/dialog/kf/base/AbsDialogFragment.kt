/*
 * Builds a DialogFragment from a DialogInfo and leaves the layout and the views it uses to
 * subclasses. onCreate applies the subclass theme, and onCreateView inflates the subclass layout
 * and hands it over through onCreateViewImpl. onViewCreated then fills the title, message and
 * icon, wires the close button and the action buttons, records the tracking event and starts the
 * dismiss timer. onStart sizes and places the window. onDismiss cancels the timer and runs any
 * runnable queued by runAfterDismiss. The view getters must return views from the inflated layout,
 * because every fill step reads them again on each call.
 */
package com.didi.sdk.business.view.dialog.kf.base

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.LocalCountDownTimer

/**
 * A dialog made from a [DialogInfo]: title, message, icon, close button and buttons in the views the
 * subclass names; it goes by itself after `showTime` ms.
 */
abstract class AbsDialogFragment(private val info: DialogInfo?) : DialogFragment() {

    /** Counts the time the dialog is shown; a button click stops it. */
    var dismissTimer: LocalCountDownTimer? = null

    /**
     * Set by runAfterDismiss, run exactly once in onDismiss and then cleared.
     */
    private var afterDismiss: Runnable? = null

    /**
     * Calls getMsgView again on each read instead of caching, so it is null before the view
     * exists.
     */
    protected val msg: View? get() = getMsgView()

    /**
     * Calls getButtonLayout again on each read, just as msg does.
     */
    protected val buttonLayoutProtected: ViewGroup? get() = getButtonLayout()

    abstract fun getStyle(): Int
    abstract fun getWindowAnimations(): Int
    abstract fun getLayoutId(): Int
    abstract fun onCreateViewImpl(contentView: View)
    abstract fun getButtonLayout(): ViewGroup?
    abstract fun getButtonByIndex(index: Int): TextView?
    abstract fun getMsgView(): TextView?
    abstract fun getIconView(): ImageView?
    abstract fun getCloseBtn(): View?
    abstract fun getTitleView(): TextView?
    abstract fun refreshButtonStyle(button: TextView, buttonInfo: DialogInfo.DialogButtonInfo)
    abstract fun getWindowGravity(): Int

    /** Window height; 0 wraps the content. */
    abstract fun getWindowHeightLp(): Int

    /** Window width; 0 wraps the content. */
    abstract fun getWindowWidthLp(): Int

    /**
     * Runs last in onViewCreated, after the views are filled and the timer has started.
     */
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    /**
     * The default timer gets the full duration as both of its first two arguments, a one-second
     * step and this fragment.
     */
    protected open fun newDismissTimer(durationMs: Long): LocalCountDownTimer =
            DismissTimer(durationMs, durationMs, 1000L, this)

    /**
     * The default listener ignores index and buttons; subclasses that override this method can use
     * them.
     */
    protected open fun newButtonClickListener(view: TextView, buttonInfo: DialogInfo.DialogButtonInfo, index: Int,
                                              buttons: List<DialogInfo.DialogButtonInfo>): View.OnClickListener =
            ButtonClickListener(view, buttonInfo, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before DialogFragment builds its dialog, or the no-title style and
        // the subclass theme are not applied.
        setStyle(STYLE_NO_TITLE, getStyle())
    }

    /**
     * attachToRoot is false because DialogFragment attaches the returned view itself; the subclass
     * receives the view before onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutId(), container, false).also { onCreateViewImpl(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no DialogInfo the dialog dismisses at once and none of the steps below run.
        val info = info ?: return dismissAllowingStateLoss()
        // false when the subclass has no title view or the title is null or empty.
        val titleShown = getTitleView()?.let { showText(it, info.title) } ?: false
        val msgShown = refreshMsgView(info.content, info.highlightColor, info.contentGravity, info.contentMaxLineCount, titleShown)
        // The icon view is hidden for a null or empty icon; otherwise it is shown and the image is
        // loaded into it.
        getIconView()?.let {
            it.visibility = if (info.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!info.icon.isNullOrEmpty()) ImageLoader.loadImage(it, info.icon)
        }
        // A close click reports CLOSE as both which and position with null text, then always
        // dismisses, even when there is no listener.
        getCloseBtn()?.setOnClickListener {
            info.listener?.onClick(CLOSE, CLOSE, null)
            dismissAllowingStateLoss()
        }
        // A null button list counts as empty, so the button layout is hidden and every button view
        // is hidden.
        refreshButtonViews(info.button.orEmpty(), titleShown, msgShown)
        // Tracked only when the event and its id are non-empty.
        info.trackEvent?.takeUnless { it.id.isNullOrEmpty() }?.let { ErrorReporter.getInstance().trackEvent(it.id, it.params) }
        // A showTime of 0 or less starts no timer, so the dialog stays until it is closed.
        if (info.showTime > 0) dismissTimer = newDismissTimer(info.showTime.toLong()).start()
        onViewCreatedImpl(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null before the dialog is created, and then the window is left unchanged.
        dialog?.window?.apply {
            setGravity(getWindowGravity())
            setWindowAnimations(getWindowAnimations())
            setLayout(layoutSize(getWindowWidthLp()), layoutSize(getWindowHeightLp()))
        }
    }

    /**
     * 0 maps to WRAP_CONTENT; any other value, such as MATCH_PARENT (-1) or a pixel size, passes
     * through as it is.
     */
    private fun layoutSize(size: Int) = if (size == 0) WindowManager.LayoutParams.WRAP_CONTENT else size

    /**
     * Null and empty text both hide the view; the text is assigned either way, and true means the
     * view was shown.
     */
    private fun showText(view: TextView, text: String?): Boolean {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
        return !text.isNullOrEmpty()
    }

    /** Shows the message (html; links in the highlight colour); false when there is none. */
    open fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int,
                            contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        // With no message view, or with null or empty content (which also hides the view), the
        // message counts as not shown.
        val view = getMsgView() ?: return false
        if (!showText(view, content)) return false
        // Replaces the plain text that showText set with the parsed HTML.
        view.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        if (!highlightColor.isNullOrEmpty()) view.setLinkTextColor(Color.parseColor(highlightColor))
        // A gravity of 0 keeps the layout's gravity, and a line count of 0 or less keeps the
        // layout's maxLines.
        if (contentGravity != 0) view.gravity = contentGravity
        if (contentMaxLineCount > 0) view.maxLines = contentMaxLineCount
        return true
    }

    /** One view per button the layout has; those without a button go. */
    open fun refreshButtonViews(button: List<DialogInfo.DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        // The layout is hidden when there are no buttons, but the loop still hides each button
        // view.
        getButtonLayout()?.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
        var index = 0
        // Walks indices until the subclass returns null. For two views and one button: index 0 is
        // filled and shown, index 1 is hidden, and index 2 returns null and stops the loop.
        // Buttons beyond the last view are never shown.
        while (true) {
            val view = getButtonByIndex(index) ?: break
            val buttonInfo = button.getOrNull(index)
            view.visibility = if (buttonInfo == null) View.GONE else View.VISIBLE
            if (buttonInfo != null) {
                view.text = buttonInfo.text
                refreshButtonStyle(view, buttonInfo)
                view.setOnClickListener(newButtonClickListener(view, buttonInfo, index, button))
            }
            index++
        }
    }

    /** Tells the dialog's listener of the click, then goes if the button says so. */
    fun handleButtonClick(textView: TextView, buttonInfo: DialogInfo.DialogButtonInfo) {
        // indexOf finds the first equal entry; a button not in the list gives -1, the same value
        // as CLOSE, and a missing info or button list also gives CLOSE.
        val position = info?.button?.indexOf(buttonInfo) ?: CLOSE
        info?.listener?.onClick(buttonInfo.id, position, buttonInfo.text)
        // The listener is told before the dismiss; when the dismiss flag is false the dialog
        // stays.
        if (buttonInfo.dismiss) dismissAllowingStateLoss()
    }

    /**
     * A second call replaces the runnable queued earlier; only the last one runs.
     */
    fun runAfterDismiss(runnable: Runnable) {
        afterDismiss = runnable
        dismissAllowingStateLoss()
    }

    /** Buttons with a countdown show the seconds they have left. */
    fun updateDismissTimer(leftSeconds: Int, shownSeconds: Int) {
        // Example: for a button with btnCountDown 5 labelled OK, shownSeconds 2 gives "OK(3s)",
        // and from 5 on the plain OK returns. Buttons with btnCountDown of 0 or less are left
        // alone.
        info?.button?.forEachIndexed { index, buttonInfo ->
            if (buttonInfo.btnCountDown <= 0) return@forEachIndexed
            val left = buttonInfo.btnCountDown - shownSeconds
            getButtonByIndex(index)?.text = if (left > 0) "${buttonInfo.text}(${left}s)" else buttonInfo.text
        }
    }

    /**
     * Clearing the field first means onDismiss has no timer left to cancel.
     */
    fun finishDismissTimer(shownSeconds: Long) {
        dismissTimer = null
        dismissAllowingStateLoss()
    }

    /**
     * The timer is cancelled before the queued runnable runs, and both fields are cleared so a
     * later dismiss does nothing again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissTimer?.cancel()
        dismissTimer = null
        afterDismiss?.run()
        afterDismiss = null
    }

    /**
     * CLOSE stands apart from real indices 0 and up.
     */
    companion object {
        /** `which` and `position` of a click on the close button. */
        const val CLOSE = -1

        /** Hands the button's scheme to the app; true when it took it, so the dialog goes first. */
        @JvmStatic
        fun jumpScheme(activity: Activity, buttonInfo: DialogInfo.DialogButtonInfo): Boolean {
            // Returns false when there is no dialog config or no callback; otherwise it returns
            // true whatever the callback does.
            val callback = DialogService.getInstance().dialogConfig?.callback ?: return false
            callback.handleButtonSchemeClick(activity, buttonInfo)
            return true
        }
    }
}
