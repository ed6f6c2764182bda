package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

/**
 * 持有外部 delegate 引用；请求结束后清空 pendingCall 并转发回调，
 * 若有排队的 activeCall 则取出执行，并把它记为新的 pendingCall。
 */
class CallbackForwarder(private val delegate: HomeRepository.Callback?) : HomeRepository.Callback {

    /**
     * The order matters here: pendingCall is cleared before the delegate is called, so the
     * delegate sees no request in flight.
     */
    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        HomeRepository.pendingCall = null
        delegate?.onRequestFinish(homePageInfo)
        HomeRepository.activeCall?.let { next ->
            HomeRepository.activeCall = null
            // activeCall is already null when next runs, so a call queued during run() is kept.
            next.run()
            HomeRepository.pendingCall = next
        }
    }
}
