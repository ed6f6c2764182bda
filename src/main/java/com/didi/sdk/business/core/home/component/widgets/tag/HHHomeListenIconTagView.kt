/*
 * Builds a recommend hot-map tag with an optional icon from one entry. The constructor inflates
 * the tag layout into this LinearLayout and fills it once from the passed data, so the data is
 * read only during construction. If the entry has an empty text, the tag container is hidden and
 * no other step runs. Otherwise the container gets a rounded background in the entry's background
 * color. The icon is then loaded from its URL or hidden, and the main and highlight texts are
 * colored and set; the highlight text is hidden when it is empty.
 */
package com.didi.sdk.business.core.home.component.widgets.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.foundation.tools.createGradient
import com.didi.sdk.foundation.tools.getColor
import com.didi.sdk.foundation.tools.getDimension
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.NetImageView

class HHHomeListenIconTagView @JvmOverloads constructor(
    data: ListenAssistant.RecommendHotMapInfo?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These properties are getters, so each access runs findViewById again. They only find views
     * after init has inflated the layout into this view.
     */
    private val recommend_icon_view: View get() = findViewById(R.id.recommend_icon_view)
    private val hot_map_recommend_icon: NetImageView get() = findViewById(R.id.hot_map_recommend_icon)
    private val hot_map_recommend_icon_text: TextView get() = findViewById(R.id.hot_map_recommend_icon_text)
    private val hot_map_recommend_icon_highlight_text: TextView get() = findViewById(R.id.hot_map_recommend_icon_highlight_text)

    init {
        // Inflation has to come before initTagView, or its view getters would find no views.
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_listen_icon_tag, this, true)
        initTagView(data)
    }

    private fun initTagView(info: ListenAssistant.RecommendHotMapInfo?) {
        // Without a text the whole tag stays hidden
        if (TextUtils.isEmpty(info?.text())) {
            recommend_icon_view.visibility = View.GONE
            return
        }
        // The same value is passed as both gradient colors, and the same radius is passed for all
        // four corner arguments.
        val backgroundColor = info?.backgroundColor().getColor()
        val cornerRadius = getDimension(R.dimen._10_dp)
        recommend_icon_view.background = createGradient(
            GradientDrawable(),
            backgroundColor,
            backgroundColor,
            GradientDrawable.Orientation.LEFT_RIGHT,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        // Visibility is set in both branches, so the icon is shown only when an icon URL is
        // present.
        if (!TextUtils.isEmpty(info?.iconUrl())) {
            hot_map_recommend_icon.loadImage(info?.iconUrl())
            hot_map_recommend_icon.visibility = View.VISIBLE
        } else {
            hot_map_recommend_icon.visibility = View.GONE
        }
        // Unlike the background color, text colors pass R.color.black to getColor.
        hot_map_recommend_icon_text.setTextColor(info?.textColor().getColor(R.color.black))
        // The main text is joined with the highlight color, and true is passed as a third argument
        // that the text-only tag omits.
        hot_map_recommend_icon_text.text = StringUtils.joinTexts(info?.text(), info?.highlightColor(), true)
        // The highlight text is shown only when it is non-empty, and it is colored with the same
        // highlight color used for the main text.
        if (!TextUtils.isEmpty(info?.highlightText())) {
            hot_map_recommend_icon_highlight_text.text = info?.highlightText()
            hot_map_recommend_icon_highlight_text.setTextColor(info?.highlightColor().getColor(R.color.black))
            hot_map_recommend_icon_highlight_text.visibility = View.VISIBLE
        } else {
            hot_map_recommend_icon_highlight_text.visibility = View.GONE
        }
    }
}
