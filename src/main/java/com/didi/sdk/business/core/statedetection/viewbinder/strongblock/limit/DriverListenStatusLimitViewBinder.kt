/*
 * Shows a StateDetectBean.StrongInfo entry as a row in a multitype RecyclerView.
 * onCreateViewHolder inflates the strong-button layout through view binding, and onBindViewHolder
 * reports the item to StateDetectTracker, then fills in the title and content and hides the
 * settings button.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker

import me.drakeet.multitype.ItemViewBinder

internal class DriverListenStatusLimitViewBinder :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverListenStatusLimitViewBinder.ViewHolder>() {

    class ViewHolder(
        val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectBean.StrongInfo
    ) {
        // This runs on every bind, so a row that is recycled and rebound reports again. The second
        // argument comes from the item's type.
        StateDetectTracker.report(1, item.type)

        val binding = holder.binding
        binding.apply {
            txTitle.text = item.title
            txContent.text = item.content
            // The shared layout has a settings button, but this row never shows it or attaches a
            // click action.
            btSetting.visibility = View.GONE
        }
    }
}
