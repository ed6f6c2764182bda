/*
 * Shows one strong-block state-detection item in a multitype RecyclerView list. onCreateViewHolder
 * inflates the item's view binding, and onBindViewHolder fills the title, content and button,
 * reports to StateDetectTracker and sets the button's click handler, which routes and reports
 * again with the button label.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.ActionRouter
import me.drakeet.multitype.ItemViewBinder

class LocationBlockViewBinder  : ItemViewBinder<StateDetectBean.StrongInfo, LocationBlockViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {

        // This runs on every bind, so a row that is scrolled back into view reports again.
        StateDetectTracker.report(1, item.id)

        holder.binding.run {
            txTitle.text = item.title
            txContent.text = item.content

            txButton.run {
                // Visibility, colour and background are set on each bind because holders are
                // reused between items.
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                // When the button is null, the text is set to null and the TextView shows nothing.
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)

                // Each bind replaces the listener, so a click always uses the item bound most
                // recently.
                setOnClickListener {
                    ActionRouter.route(ContextProviderService.getInstance().appContext, null)
                    // Report the click together with the button label
                    StateDetectTracker.report(1, item.id,
                        item.button?.text ?: "")
                }

            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

}
