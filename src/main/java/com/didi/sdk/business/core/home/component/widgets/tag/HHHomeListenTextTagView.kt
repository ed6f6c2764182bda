/*
 * Builds a text-only recommend hot-map tag from one entry. The constructor inflates the common tag
 * layout into this LinearLayout and fills it once from the passed data. If the entry has an empty
 * text, the container is hidden and nothing else is set. Otherwise the main text gets its color
 * and its content joined with the highlight color. The highlight text is shown in the highlight
 * color only when it is non-empty. Unlike the icon tag, no background or icon is set.
 */
package com.didi.sdk.business.core.home.component.widgets.tag

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.foundation.tools.getColor
import com.didi.sdk.tools.utils.StringUtils

class HHHomeListenTextTagView @JvmOverloads constructor(
    data: ListenAssistant.RecommendHotMapInfo?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These getters call findViewById on every access and only resolve once init has inflated the
     * layout.
     */
    private val recommend_text_view: View get() = findViewById(R.id.recommend_text_view)
    private val hot_map_recommend_text: TextView get() = findViewById(R.id.hot_map_recommend_text)
    private val hot_map_recommend_highlight_text: TextView get() = findViewById(R.id.hot_map_recommend_highlight_text)

    init {
        // The layout must be inflated before initCommonTagView reads the views.
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_listen_common_tag, this, true)
        initCommonTagView(data)
    }

    private fun initCommonTagView(info: ListenAssistant.RecommendHotMapInfo?) {
        // Without a text the whole tag stays hidden
        if (TextUtils.isEmpty(info?.text())) {
            recommend_text_view.visibility = View.GONE
            return
        }
        hot_map_recommend_text.setTextColor(info?.textColor().getColor(R.color.black))
        // joinTexts is called here without the trailing true that the icon tag passes.
        hot_map_recommend_text.text = StringUtils.joinTexts(info?.text(), info?.highlightColor())
        // Both branches set the highlight view's visibility, so it is hidden whenever the
        // highlight text is empty.
        if (!TextUtils.isEmpty(info?.highlightText())) {
            hot_map_recommend_highlight_text.text = info?.highlightText()
            hot_map_recommend_highlight_text.setTextColor(info?.highlightColor().getColor(R.color.black))
            hot_map_recommend_highlight_text.visibility = View.VISIBLE
        } else {
            hot_map_recommend_highlight_text.visibility = View.GONE
        }
    }
}
