/*
 * Shows a tappable banner with text for the order being served and hides it again five minutes
 * after each update. A request starts either when a caller passes an order id to getDrunkWakeInfo
 * or when a push of type 2089 arrives carrying the current serving order's id. The network
 * callback stores the result and fills the view, or hides the view on an empty response or an
 * error. The push listener is registered only while the view is attached. Detaching unregisters
 * it, cancels the latest request and drops the pending hide.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.PushMsgService
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.DriverOmega
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class DrunkWakeView : FrameLayout, View.OnClickListener {
  companion object {
    /**
     * 5 × 60 × 1000 = 300000 ms (five minutes), used as the hide delay after each updateView.
     */
    private const val defaultDismissTime = 5 * 60 * 1000L
    private const val TAG: String = "DrunkWakeView->"
  }

  constructor(context: Context) : super(context) {
    LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
    // The whole frame is the click target, but onClick acts only once a stored response has a
    // non-empty url.
    setOnClickListener(this)
  }

  constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
    LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
    setOnClickListener(this)
  }

  constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
    setOnClickListener(this)
  }

  /**
   * Holds only the most recent request handle, so a detach cancels just that request.
   */
  private var subscription: Any? = null
  private var oid: String? = null
  private var data: DrunkWakeInfo.Data? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    PushMsgService.registerPushListener(pushListener)
  }

  override fun onDetachedFromWindow() {
    PushMsgService.unregisterPushListener(pushListener)
    if (subscription != null) NetClient.getInstance().cancel(subscription)
    removeCallbacks(dismissRunnable)
    super.onDetachedFromWindow()
  }

  private val dismissRunnable = Runnable {
    visibility = View.GONE
  }

  fun getDrunkWakeInfo(oid: String) {
    this.oid = oid
    subscription = DrunkWakeBiz.requestDrunkWakeInfo(oid, callBack)
  }

  // 只处理属于当前服务中订单的推送
  fun getPushOid(msg: String?): String? {
    if (msg == null) {
      return null
    }
    // Returns the pushed oid only when it is non-empty and equals the serving order id. For
    // example, {"oid":"123"} while serving 123 gives "123", but serving 456 gives null. A null
    // message, bad JSON, or an absent oid (optString yields "") also gives null.
    return try {
      val json = JSONObject(msg)
      val oid = OrderServingService.getInstance().orderCache.orderId
      val pushOid = json.optString("oid")
      if (!StringUtils.isEmpty(pushOid) && pushOid == oid) {
        pushOid
      } else {
        null
      }
    } catch (e: Exception) {
      null
    }
  }

  fun updateView(result: DrunkWakeInfo.Data) {
    val textView = findViewById<KfTextView>(R.id.drunk_wake_tv)
    DimenUtils.setText(textView, result.content)

    val buttonView = findViewById<KfTextView>(R.id.drunk_wake_btn)
    DimenUtils.setText(buttonView, result.buttonText)

    // Clearing before posting restarts the five-minute timer on every refresh, so a push-driven
    // update extends the display instead of queuing several hides.
    removeCallbacks(dismissRunnable)
    postDelayed(dismissRunnable, defaultDismissTime)

    // 日志上报
    DriverOmega.Tracker.trackShow(oid)
  }

  override fun onClick(v: View?) {
    // data is assigned only by a successful response, so taps before that do nothing.
    if (!StringUtils.isEmpty(data?.url)) {
      data?.url?.let {
        // 醒酒跳转
        NavigationService.getInstance().openUrl(context, it)
      }
      // 日志上报
      DriverOmega.Tracker.trackClick(oid)
    }
  }

  // 醒酒信息回调
  private var callBack = object : NetRequestCallback<DrunkWakeInfo> {
    override fun onReceiveResponse(reqId: String?, response: DrunkWakeInfo?) {
      val result = response?.data
      if (response == null || result == null) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE
        // Stored before updateView so a tap uses the newest url.
        data = result
        updateView(result)
      }
      Logger.getInstance().info(TAG, "requestDrunkWakeInfo onReceiveResponse")
    }

    override fun onReceiveError(reqId: String?, error: BaseNetResponse?) {
      visibility = View.GONE
      Logger.getInstance().info(TAG, "requestDrunkWakeInfo onReceiveError")
    }
  }

  // 醒酒调度推送监听
  private val pushListener = object : CommonDiPushListener {
    // Only push messages of this type reach onReceived.
    override fun getTargetMsgType(): Int = 2089

    override fun onReceived(msg: String?) {
      // A null result from getPushOid skips the block, so pushes for other orders trigger no
      // request.
      getPushOid(msg)?.apply {
        oid = this
        getDrunkWakeInfo(this)
      }
    }
  }
}
