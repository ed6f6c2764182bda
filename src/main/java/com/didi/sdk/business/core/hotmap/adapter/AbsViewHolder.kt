/*
 * Fixes the BaseViewHolder item type to nullable KFPanelInfo.IMultiItemType for panel views.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

abstract class AbsViewHolder(itemView: View) : BaseViewHolder<KFPanelInfo.IMultiItemType?>(itemView);
