package com.didi.sdk.foundation.core.audiorecorder.recorder

/** The recorder's state flags under their names. */
class RecordFlags : RecordControlFlags() {
    fun setRecording() = setFlag4()
    fun clearRecording() = clearFlag4()
    fun setGranted() = setFlag8()
    fun setRevoked() = clearFlag8()
    fun setLoggedIn() = setFlag16()
    fun setLoggedOut() = clearFlag16()
    fun setServing() = setFlag32()
    fun clearServing() = clearFlag32()
    fun setOnline() = setFlag64()
    fun setOffline() = clearFlag64()
}
