/*
 * Shows a StateDetectNoNet entry as a RecyclerView row through the multitype ItemViewBinder
 * contract. onCreateViewHolder inflates the no-network layout without attaching it to the parent.
 * onBindViewHolder reports the display, fills in the title and content, and wires the settings
 * button to route and report again.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.ActionRouter

import me.drakeet.multitype.ItemViewBinder

internal class NetWorkBlockViewBinder :
    ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {

    class ViewHolder(
        val binding: HhStateDetectionItemNoNetLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            HhStateDetectionItemNoNetLayoutBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectNoNet
    ) {
        // The fixed arguments 1, 1 are sent on every bind, whatever the item holds.
        StateDetectTracker.report(1, 1)
        val binding = holder.binding
        binding.apply {
            txTitle.text = item.title
            txContent.text = item.content
            // Each bind replaces the listener, so a recycled holder never keeps a listener from an
            // earlier item.
            btSetting.setOnClickListener {
                ActionRouter.route(ContextProviderService.getInstance().appContext, null)
                // A click routes first and then reports the same 1, 1 pair with a fixed label
                // added.
                StateDetectTracker.report(
                    1,
                    1,
                    "\u7f51\u7edc\u8bbe\u7f6e"
                )

            }
        }
    }
}
