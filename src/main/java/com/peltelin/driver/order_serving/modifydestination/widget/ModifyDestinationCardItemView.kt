/*
 * Builds one row of a destination-change card by inflating its layout into itself. The row shows a
 * title, and shows an icon with highlighted content text only when content is present. All data is
 * applied once in the constructor, and nothing here updates it afterwards.
 */
package com.peltelin.driver.order_serving.modifydestination.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.foundation.tools.setTextSafely
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

class ModifyDestinationCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    title: String?,
    content: String?,
    iconRes: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv: KfTextView
    private val contentLayout: LinearLayout
    private val contentTv: KfTextView
    private val iconIv: NetImageView

    init {
        // Passing true attaches the inflated views to this LinearLayout, so the findViewById calls
        // below can only find them after this line.
        LayoutInflater.from(context).inflate(R.layout.hh_layout_order_update_destination_item_view, this, true)
        titleTv = findViewById(R.id.modify_destination_card_item_title_tv)
        contentLayout = findViewById(R.id.modify_destination_card_item_content_layout)
        contentTv = findViewById(R.id.modify_destination_card_item_content_tv)
        iconIv = findViewById(R.id.modify_destination_card_item_icon_iv)
        titleTv.setTextSafely(title)
        // Null or empty content hides the whole content row, icon included, so iconRes is ignored
        // in that case.
        if (!StringUtils.isEmpty(content)) {
            iconIv.setImageResource(iconRes)
            // The content text is passed through StringUtils.colorText with the app's highlight
            // color before it is shown.
            contentTv.text = StringUtils.colorText(content, AppInfoService.getInstance().getHighlightColor())
            contentLayout.visibility = View.VISIBLE
        } else {
            contentLayout.visibility = View.GONE
        }
    }

}
