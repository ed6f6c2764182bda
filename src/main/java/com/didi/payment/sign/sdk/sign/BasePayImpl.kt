package com.didi.payment.sign.sdk.sign

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.payment.sign.sdk.open.constant.ErrorCodes
import com.didi.payment.sign.sdk.open.hundredfiftyiqgnle.SignCallback
import com.didi.payment.sign.sdk.server.SignServiceImpl
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didichuxing.foundation.rpc.RpcService
import java.io.IOException

/**
 * What the sign channels share: once the channel's own page is done, the pay server is polled for the sign state of
 * the channel ([requestCode]) until it is final, and [callback] hears the result once.
 */
abstract class BasePayImpl(val context: Context?) {

    var requestCode: Int = 0
    var callback: SignCallback? = null
    private var polling = false
    private val handler = Handler(Looper.getMainLooper())

    /** The channel's page is done: the result comes from the pay server. */
    fun onSignFinish() {
        startPoll()
    }

    fun startPoll() {
        if (polling || callback == null || context == null) return
        polling = true
        poll(SignServiceImpl(context), 1)
    }

    private fun poll(service: SignServiceImpl, times: Int) {
        service.pollStatus(requestCode, times, 0, object : RpcService.Callback<SignStatus> {
            override fun onSuccess(status: SignStatus?) {
                when {
                    status == null || status.errno != 0 -> finish(ErrorCodes.serverError, status?.errmsg)
                    status.signStatus == SignStatus.SIGNED -> finish(ErrorCodes.success, status.errmsg)
                    status.signStatus == SignStatus.FAILED -> finish(ErrorCodes.unknownError, status.errmsg)
                    times >= MAX_POLLS -> finish(ErrorCodes.timeout, status.errmsg)
                    else -> handler.postDelayed({ poll(service, times + 1) }, POLL_INTERVAL)
                }
            }

            override fun onFailure(e: IOException?) {
                finish(ErrorCodes.networkError, e?.message)
            }
        })
    }

    private fun finish(code: Int, msg: String?) {
        polling = false
        val result = callback
        callback = null
        result?.onCallback(code, msg ?: "", requestCode.toString())
    }

    private companion object {
        const val MAX_POLLS = 10
        const val POLL_INTERVAL = 1000L
    }
}
