package com.peltelin.driver.order_serving.voiceassistant.view

import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter

/** The voice assistant card on the serving page. */
interface IVoiceAssistantView {

    fun setPresenter(presenter: VoiceAssistantPresenter)

    /** Whether the passenger card that holds it shows. */
    fun isShowPassengerCard(): Boolean

    /** Shows the text (or the audio strip) in the look of the show type, for showTime seconds when above 0. */
    fun initView(showType: Int, content: String?, isRollAnimal: Boolean, hasAudioPlay: Boolean, showTime: Int)

    fun refreshView(showType: Int, content: String?, isRollAnimal: Boolean, isDotAnimal: Boolean)

    fun hideView()

    fun registerStateChangeListener(listener: OnStateChangeListener)

    fun unregisterStateChangeListener(listener: OnStateChangeListener)

    fun getView(): VoiceAssistantView

    interface OnStateChangeListener {
        fun onVisibilityChanged(isShowed: Boolean)
    }
}
