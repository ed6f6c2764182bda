/*
 * Shows or hides a serial broad order in response to local broadcasts. onCreatePage registers the
 * receiver for a show action and a cancel action, and onDestroyPage unregisters it. A show
 * broadcast runs show, which either reports a conflict or stores, displays and speaks the order.
 * acceptOrder hides the view and broadcasts the accepted order id. The view text helpers depend on
 * the speed flag set by the most recent show.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.util.BannerTracker

class SerialOrderPresenter(
  private val context: Context,
  private val visibleController: SerialOrderComponent.VisibleController
) : IPresenter<ISerialOrderView>(context) {
  private var mIsSpeedOrder: Boolean = false// 是否是极速单
  private var mBroadOrder:BroadOrder? = null

  private val mReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      when (intent?.action) {
        "action_serial_view_show" -> {
          // The safe cast means a missing or wrong-typed extra gives null, and the broadcast is
          // then ignored.
          val broadOrder = intent.getSerializableExtra("param_serial_broad_order") as? BroadOrder
          val order = broadOrder ?: return
          show(order)
        }
        "action_serial_order_canceled" -> {
          notifyHideView()
        }
        else -> {}
      }
    }
  }

  private fun show(broadOrder: BroadOrder) {
    BannerTracker.trackOrder(broadOrder.orderType)
    val cacheEmpty = BroadOrderManager.getInstance().orderCache.isEmpty()
    // order type 4 is a speed order
    mIsSpeedOrder = broadOrder.orderType == 4
    // A non-speed order that arrives while the cache holds orders counts as a conflict. The cache
    // is cleared, and the order is neither stored nor shown. Speed orders skip this check.
    if (!mIsSpeedOrder && !cacheEmpty){
      BroadOrderManager.getInstance().orderCache.clearCacheWhenDispatcherChange()
      t.onOrderConflict()
    } else {
      // The order is stored only on the display path. After a conflict, broadOrder() still returns
      // the earlier order, but mIsSpeedOrder has already been overwritten.
      mBroadOrder = broadOrder
      if (mIsSpeedOrder) {
        t.showSpeedOrder(broadOrder)
      } else {
        t.showOrder(broadOrder)
      }
      visibleController.show()
      if (!StringUtils.isEmpty(broadOrder.mPlayTxt)) {
        SpeechApi.getInstance().speak(broadOrder.mPlayTxt, 4)
      }
    }
  }

  override fun onCreatePage(arguments: Bundle?) {
    super.onCreatePage(arguments)
    t.onCreateView()
    LocalBroadcastManagerUtils.registerLocalBroadcast(
        mReceiver,
        "action_serial_view_show",
        "action_serial_order_canceled")
  }

  override fun onDestroyPage() {
    t.onDestroyView()
    visibleController.hide()
    // This undoes the registration made in onCreatePage, so broadcasts stop reaching this
    // presenter after the page is destroyed.
    LocalBroadcastManagerUtils.unregisterLocalBroadcast(mReceiver)
    super.onDestroyPage()
  }

  /**
   * 是否是极速单
   */
  fun isSpeedOrder(): Boolean {
    return mIsSpeedOrder
  }


  fun broadOrder() : BroadOrder ?{
    return mBroadOrder
  }

  /**
   * 播报指定内容！
   */
  fun acceptOrder(confirmPlayTxt: String?, oid: String?) {
    if (!StringUtils.isEmpty(confirmPlayTxt)) {
      SpeechApi.getInstance().speak(confirmPlayTxt, 4)
    }
    notifyHideView()
    // The extra carries oid as given, which may be null.
    LocalBroadcastManagerUtils.sendLocalBroadcast("action_serial_received_view_show", {
      it.putExtra("param_serial_strive_oid", oid)
    })
  }


  fun getGrabBtnCountDownMsg(count: Int): String {
    // For example, 45 fills the first template with 45, and 125 fills the second with 2 and 5.
    val txt = if (count < 60) {
      context.getString(R.string.hh_main_txt_serial_broad_order_count_down_template, count)
    } else {
      context.getString(R.string.hh_main_txt_serial_broad_order_count_down_template2, count / 60, count % 60)
    }
    // The chosen wrapper follows the speed flag from the last shown order.
    return if (isSpeedOrder()) {
      context.getString(R.string.hh_main_serial_i_known_template, txt)
    } else {
      context.getString(R.string.hh_main_serial_confirm_text_template, txt)
    }
  }

  /**
   * This is called for the cancel broadcast and from acceptOrder.
   */
  fun notifyHideView() {
    t.hideOrder()
    visibleController.hide()
  }
}
