/*
 * Shows sign guide bubbles beside payment channel items and starts channel signing. addBubbleView
 * places a bubble in a RelativeLayout just below an item. It records closed bubbles per channel ID
 * so they stay hidden for the life of the process. doSign builds sign parameters from the current
 * pay params and reports success through a callback.
 */
package com.kf.universal.pay.onecar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.open.hundredfiftyiqgnle.SignResultListener
import com.didi.payment.sign.sdk.sign.SignManager
import com.didi.payment.sign.utils.SignTrackUtils
import com.kf.universal.base.provider.PayParamsProvider
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.onecar.util.dpToPx
import com.kf.universal.pay.onecar.view.onecar.PayGuideSignBubbleView
import com.kf.universal.pay.sdk.method.model.SignGuideModel

object SignGuideHelper{

    /**
     * Channel IDs whose bubble the user closed. The map is held only in memory, so it is empty
     * again after a process restart.
     */
    private val mBubbleClosedMap = hashMapOf<Int, Boolean>()

    /**
     * 添加气泡
     */
    fun addBubbleView(
        context: Context,
        container: RelativeLayout,
        guideModel: SignGuideModel,
        itemView: View?,
        bubbleView: PayGuideSignBubbleView,
        isLast: Boolean
    ){
        if (null == itemView) {
            return
        }
        // A missing entry reads as null, so channels whose bubble was never closed pass this
        // check.
        if (mBubbleClosedMap[guideModel.channelId] == true) {
            return
        }
        // The close action records the channel before removing the view, which makes later calls
        // for that channel return at the check above.
        bubbleView.showBubble(guideModel.bubbleText, isLast) {
            mBubbleClosedMap[guideModel.channelId] = true
            container.removeView(bubbleView)
        }
        // The top margin overlaps the item's bottom edge by 90dp for the last item and 16dp
        // otherwise. For example, a bottom of 400px with 16dp converting to 32px gives a margin of
        // 368px.
        val topMargin = itemView.bottom - (if(isLast) 90f else 16f).dpToPx()
        val layoutParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParam.topMargin = topMargin
        layoutParam.rightMargin = 18f.dpToPx()
        // A view can have only one parent, so the bubble is detached from any earlier container
        // before addView, which would otherwise throw IllegalStateException.
        val parent = bubbleView.parent
        if (null != parent && parent is ViewGroup) {
            parent.removeView(bubbleView)
        }
        container.addView(bubbleView, layoutParam)
    }

    /**
     * 签约
     */
    fun doSign(context: Context?, signGuideModel: SignGuideModel?, callback: (isSuccess: Boolean) -> Unit) {
        // A missing context or model, an already signed channel, or absent pay params all return
        // without invoking the callback.
        context ?: return
        signGuideModel ?: return

        if (signGuideModel.isSigned) {
            return
        }
        val universalPayParams = PayParamsProvider.getPayParams() ?: return
        val params = SignParam()
        params.channelId = signGuideModel.channelId
        params.bindType = 24

        val requestParams = getRequestParams(universalPayParams)
        // If the context is not a FragmentActivity, null is passed as the activity.
        SignManager.instance.startSign(requestParams, context as? FragmentActivity, params, true,
            object : SignResultListener {
                override fun onSignResult(isSuccess: Boolean, channelId: Int) {
                    // Only a success for the same channel invokes the callback, and tracking runs
                    // after it. Failures never call back, so callers only ever receive true.
                    if (isSuccess && signGuideModel.channelId == channelId ) {
                        callback(true)
                        SignTrackUtils.instance.track(context as?FragmentActivity, requestParams.requestParams, "end")
                    }
                }
            }
        )
    }

    /**
     * The out token goes into both the token field and the request map, alongside the city, app
     * and access key IDs.
     */
    private fun getRequestParams(payParams: UniversalPayParams): KFSignParms {
        val kfSignParms = KFSignParms()
        kfSignParms.token = payParams.outToken
        kfSignParms.requestParams = mapOf(
            "token" to payParams.outToken,
            "cityid" to payParams.cityId,
            "appid" to payParams.appID,
            "access_key_id" to payParams.accessKeyId
        )
        return kfSignParms
    }
}
