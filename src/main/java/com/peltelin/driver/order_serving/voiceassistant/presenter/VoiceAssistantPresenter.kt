package com.peltelin.driver.order_serving.voiceassistant.presenter

/** The presenter of the voice assistant card. */
class VoiceAssistantPresenter
