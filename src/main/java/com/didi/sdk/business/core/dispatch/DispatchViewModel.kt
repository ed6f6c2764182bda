/*
 * Holds dispatch detail state for a screen, polls the detail endpoint, and sends the arrival
 * request that leads to the waiting screen. getOnceDispatchDetailData fetches once and schedules
 * _loopDispatchDetailDataTask on the main thread. That task calls the same method again with the
 * stored ID and scene, so the loop runs until stopPollDispatchDetail removes the pending task.
 * getPollDispatchDetailData fetches once without scheduling anything. Results go out through
 * dispatchData and are cached in _data, which supplies the delay after a failure.
 */
package com.didi.sdk.business.core.dispatch

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.ErrorHandler
import com.didi.sdk.business.core.dispatch.activity.DispatchWaitActivity
import com.didi.sdk.business.core.dispatch.model.DispatchArrivedResponse
import com.didi.sdk.business.core.dispatch.model.DispatchDetailResponse
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson

class DispatchViewModel : ViewModel() {
    private val _dispatchData = MutableLiveData<DispatchDetailResponse.Data>()
    val dispatchData: LiveData<DispatchDetailResponse.Data> = _dispatchData

    private var _dispatchID: String? = null
    private var _scene: Int? = null
    private var _delaySeconds: Long? = null
    private var _data: DispatchDetailResponse.Data? = null
    /**
     * The task reads _dispatchID and _scene when it runs, so whichever call set them last decides
     * the next poll; action is not stored, so looped requests send a null action.
     */
    private val _loopDispatchDetailDataTask = Runnable {
        _dispatchID?.let { getOnceDispatchDetailData(it, _scene) }
    }

    /**
     * Only a task already queued is removed; a request still in flight schedules another run when
     * it returns.
     */
    fun stopPollDispatchDetail() {
        Schedulers.removeTaskFromMainThread(_loopDispatchDetailDataTask)
    }

    fun getOnceDispatchDetailData(dispatchID: String, scene: Int?, action: Int? = null) {
        _scene = scene
        _dispatchID = dispatchID
        DispatchRepository.fetchDispatchDetail(
            dispatchID,
            scene,
            action,
            object : DispatchRepository.Callback {
                override fun onSuccess(response: Any?) {
                    val rsp = response as? DispatchDetailResponse
                    // Only errno 0 with non-null data updates state and continues the loop; any
                    // other success response ends polling without a message.
                    rsp?.takeIf { it.errno == 0 && it.data != null }?.run {
                        _dispatchData.value = data
                        _data = data
                        // The server delay in seconds becomes milliseconds before
                        // pollingWithMinTimeMillis, e.g. delaySeconds 5 gives 5000; a missing
                        // value gives 0.
                        _delaySeconds =
                            Schedulers.pollingWithMinTimeMillis((data?.delaySeconds ?: 0) * 1000L)
                        Schedulers.executeOnceOnMainThreadDelay(_loopDispatchDetailDataTask, _delaySeconds)
                    }
                }

                override fun onFail(error: Any?) {
                    val rsp = error as? BaseNetResponse
                    ErrorHandler.getInstance().showError(rsp?.errmsg)
                    // 网络异常，继续轮询详情接口
                    _delaySeconds = _delaySeconds ?: Schedulers
                        .pollingWithMinTimeMillis((_data?.delaySeconds ?: 0) * 1000L)
                    Schedulers.executeOnceOnMainThreadDelay(_loopDispatchDetailDataTask, _delaySeconds)
                }
            })
    }

    /**
     * Refreshes dispatchData once, but still overwrites _dispatchID and _scene, so a pending loop
     * task will use these values.
     */
    fun getPollDispatchDetailData(dispatchID: String, scene: Int?, action: Int? = null) {
        _scene = scene
        _dispatchID = dispatchID
        DispatchRepository.fetchDispatchDetail(
            dispatchID,
            scene,
            action,
            object : DispatchRepository.Callback {
                override fun onSuccess(response: Any?) {
                    val rsp = response as? DispatchDetailResponse
                    rsp?.takeIf { it.errno == 0 && it.data != null }?.run {
                        _dispatchData.value = data
                        _data = data
                    }
                }

                override fun onFail(error: Any?) {
                    val rsp = error as? BaseNetResponse
                    ErrorHandler.getInstance().showError(rsp?.errmsg)
                }
            })
    }

    fun requestDispatchArrived(dispatchID: String, context: FragmentActivity, popInfo: DispatchDmcData.PopInfo? = null) {
        DispatchRepository.requestDispatchArrived(dispatchID, object : DispatchRepository.Callback{
            override fun onSuccess(response: Any?) {
                val rsp = response as? DispatchArrivedResponse
                val dialogInfo = rsp?.data?.dialogInfo

                // A dialog in the response takes precedence over errno, and navigation is skipped.
                if (dialogInfo != null) {
                    DispatchDialogUtils.showCommonDialog(context,dialogInfo)
                    return
                }
                if (rsp?.errno == 0) {
                    // The current activity finishes before DispatchWaitActivity starts with
                    // dispatch_id and, if given, pop_info as a JSON string.
                    context.finish()
                    val intent = Intent(context, DispatchWaitActivity::class.java)
                    intent.putExtra("dispatch_id", dispatchID)
                    popInfo?.let {
                        intent.putExtra("pop_info", Gson().toJson(it))
                    }
                    context.startActivity(intent)
                }
            }

            // A failed arrival request only shows the error message; it is not retried.
            override fun onFail(error: Any?) {
                val rsp = error as? BaseNetResponse
                ErrorHandler.getInstance().showError(rsp?.errmsg)
            }
        })
    }
}
