/*
 * Binds one destination suggestion to a RecyclerView row: its display name, an optional styled
 * recommendation tag, and a selected or unselected look. bind sets the text, colours and
 * visibility right away. It then posts a runnable that runs once the row has a measured width, and
 * caps the name width so the tag still fits beside it. Clicks go through setOnClickListener to the
 * inner item layout, not to the whole itemView.
 */
package com.sdk.address.address.confirm.destination.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.util.DensityUtil
import com.sdk.address.util.ViewStyleUtils

class DestinationItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.destination_guidecard_address_item, parent, false)) {
    private val nameTv: TextView = itemView.findViewById(R.id.destination_item_name)
    private val labelTv: TextView = itemView.findViewById(R.id.destination_item_label)
    private val itemLayout: LinearLayout = itemView.findViewById(R.id.destination_item_layout)

    fun bind(poiAddress: PoiAddress?) {
        poiAddress?.also { address ->
            val poi = address.poi
            poi?.also {
                nameTv.text = poi.base_info.displayname

                if (poi.extend_info?.recTag != null) {
                    labelTv.visibility = View.VISIBLE
                    labelTv.text = poi.extend_info.recTag.name
                    ViewStyleUtils.setTextColor(labelTv, poi.extend_info.recTag.contentColor)
                    // The cast needs the label's background in the inflated layout to be a
                    // GradientDrawable, or bind throws ClassCastException.
                    val labeBg = labelTv.background as GradientDrawable
                    ViewStyleUtils.setBackgroundColor(labeBg, poi.extend_info.recTag.backgroundColor)
                    ViewStyleUtils.setBorder(labeBg, poi.extend_info.recTag.borderWidth.toInt(), poi.extend_info.recTag.borderColor)
                    labelTv.background = labeBg
                } else {
                    labelTv.visibility = View.GONE
                    // Rows are recycled, so a width cap left by an earlier bind that had a tag
                    // must be cleared here.
                    nameTv.maxWidth = Int.MAX_VALUE
                }

                if (address.isSelected) {
                    itemLayout.setBackgroundResource(R.drawable.destination_point_guidecard_subpoi_item_selected_bg)
                    nameTv.setTextColor(Color.parseColor("#FF7741"))
                } else {
                    itemLayout.setBackgroundResource(R.drawable.destination_guide_card_item_bg)
                    nameTv.setTextColor(Color.parseColor("#000000"))
                }

                // Limit the name width so the label fits beside it once the layout is measured
                nameTv.post(object : Runnable {
                    override fun run() {
                        // Before layout this width is 0, which is why the calculation is deferred
                        // with post.
                        val lp = itemLayout.width
                        // Subtracts 34 dp of horizontal padding, converted to pixels for this
                        // device.
                        val widthPadding = DensityUtil.dp2px(itemView.context, 17f + 17f)

                        if (poi.extend_info?.recTag != null) {
                            labelTv.visibility.also { visibility ->
                                if (visibility == View.VISIBLE) {
                                    // Any exception is swallowed, so the name keeps whatever
                                    // maxWidth it already had.
                                    try {
                                        val labelStr = poi.extend_info?.recTag?.name
                                        val labelTvWidth = labelTv.getPaint().measureText(labelStr)
                                        // The width comes only from the tag text. For example, a
                                        // 1000 px row, 200 px of tag text and a 102 px padding (34
                                        // dp at density 3) give a name cap of 698 px.
                                        nameTv.maxWidth = lp - labelTvWidth.toInt() - widthPadding
                                    } catch (e: Exception) {
                                    }

                                }
                            }
                        }
                    }

                })
            }

        }
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?){
        itemLayout.setOnClickListener(onClickListener)
    }

}
