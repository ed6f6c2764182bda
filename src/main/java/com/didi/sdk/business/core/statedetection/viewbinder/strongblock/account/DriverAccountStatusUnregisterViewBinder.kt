/*
 * Shows a strong-block state-detection item (title, content, optional solid button) in a multitype
 * RecyclerView list. onCreateViewHolder inflates the binding that ViewHolder keeps.
 * onBindViewHolder fills it from a StrongInfo and reports the item type on every bind. On a click
 * it opens the button URL with the constructor Context, then reports again with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusUnregisterViewBinder(private val mContext: Context)  : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding =
            HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectBean.StrongInfo
    ) {
        StateDetectTracker.report(1,item.type)
        holder.binding.apply {
            txTitle.text = item.title
            txContent.text = item.content
            // TextUtils.isEmpty is true for null, so a missing button or missing text hides the
            // button.
            if(!TextUtils.isEmpty(item.button?.text)){
                btSetting.visibility = View.VISIBLE
                btSetting.setTextColor(btSetting.resources.getColor(R.color.white))
                btSetting.text = item.button?.text
                btSetting.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)

                btSetting.setOnClickListener {
                    // With no URL the click still reports but opens nothing.
                    item.button?.url?.let {
                        NavigationService.getInstance().openUrl(mContext, it);
                    }

                    StateDetectTracker.report(1,item.type,item.button?.text ?: "")
                }
            }else{
               // Set explicitly because a recycled holder may still show a previous item's button.
               btSetting.visibility = View.GONE
            }

        }
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
