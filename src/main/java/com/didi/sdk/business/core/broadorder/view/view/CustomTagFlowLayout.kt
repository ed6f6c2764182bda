/*
 * Tag flow layout that installs its own adapter, which creates a TagView for each tag and binds
 * the tag's data to it.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        adapter = object : ITagFlowAdapter {
            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.context)
            }

            override fun onBind(itemView: View, tag: ITag) {
                // Views that are not a TagView are left unbound rather than failing a cast.
                if (itemView is TagView) {
                    (itemView as TagView).update(tag)
                }
            }
        }
    }

    /**
     * Returns this layout for every direction and current cluster, instead of searching for a next
     * keyboard navigation cluster.
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }
}
