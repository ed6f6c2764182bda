/*
 * Drives the trip recorder through the serving page as a user would. Each test grants or withholds
 * permissions, starts serving an order with serveOrder, and then checks four things: the
 * recorder's flag, the files in hh_audio_dir, what the stub upload server received, and the
 * ErrorReporter log lines. Every test instance builds its own activity and
 * NormalServingController, and stop() tears both down after each test. The speech tests work the
 * TextToSpeech shadow by hand. They fire its init success, or feed audio bytes to the listener the
 * speech code installed, to check mixing and stop notices.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.permission.R
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.broadcast
import com.peltelin.driver.order_serving.servedOrder
import com.peltelin.driver.order_serving.serving.servingcontroller.impl.NormalServingController
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File

/** The trip recording as the app starts it: the serving page's order is recorded, its file uploaded at its end. */
@RunWith(RobolectricTestRunner::class)
class InTripRecordingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val controller = NormalServingController(activity)
    /**
     * A getter, so the directory is listed afresh on each read; listFiles gives null while the
     * directory does not exist yet, which orEmpty turns into an empty list, so single() fails
     * plainly on zero or several files.
     */
    private val recordings get() = File(app.filesDir, "hh_audio_dir").listFiles().orEmpty().toList()
    /**
     * Also a getter, so each assertion sees the recorder's current state rather than the state at
     * construction.
     */
    private val recording get() = AudioRecordService.getInstance().isRecording

    @After
    fun stop() {
        // Runs after every test, including those where nothing was recorded or served, so both
        // calls are made even when neither has anything to stop.
        controller.exitServing()
        AudioRecordManager.getInstance().stopRecord()
    }

    /** The upload result as the recorder's tracker reported it. */
    private fun uploadEvent(result: String) =
        ShadowLog.getLogsForTag("ErrorReporter").find { it.msg.startsWith("hh_audio_record_upload") && result in it.msg }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    private fun serveOrder(oid: String) {
        servedOrder(oid, 4)
        controller.startServing(Intent())
        // Runs the work startServing posted to the main looper, so the recorder has started (or
        // declined) before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Records the shortest kept time (a second of 16 kHz 16-bit PCM), then the order ends. */
    private fun endAfterASecond(oid: String) {
        val file = recordings.single()
        // 16,000 samples a second × 2 bytes a sample = 32,000 bytes, one second of mono audio.
        idleUntil { file.length() >= 32_000 }
        // The oid extra must match the served order, or the recorder has no reason to finish this
        // recording.
        broadcast("action_order_finish_success") { putExtra("params_oid", oid) }
    }

    @Test
    fun servedOrderIsRecordedIntoAFileThatIsUploadedAtItsEnd() {
        grant(Manifest.permission.RECORD_AUDIO)
        val server = serve("audio/upload" to """{"errno":0}""")
        serveOrder("rec1")
        assertTrue(recording)
        val file = recordings.single()
        // The recording's name starts with the order id and an underscore.
        assertTrue(file.name.startsWith("rec1_"))

        endAfterASecond("rec1")
        assertFalse(recording)
        // A successful upload deletes the file, so waiting for the deletion also means the request
        // has reached the server.
        idleUntil { !file.exists() }
        val body = server.received("/audio/upload")
        server.stop()

        assertFalse(file.exists())
        // The body is passed as the failure message so a mismatch shows what was actually sent.
        assertTrue(body, body.contains("order_id=rec1") && body.contains("scene=record_in_trip") && body.contains("audio="))
        assertTrue(uploadEvent("errno=0") != null)
    }

    @Test
    fun aRefusedUploadKeepsTheRecording() {
        grant(Manifest.permission.RECORD_AUDIO)
        // The server refuses with errno 1, yet the tracker is expected to report errno=-1 for it.
        val server = serve("audio/upload" to """{"errno":1,"errmsg":"busy","retry":1}""")
        serveOrder("rec2")
        endAfterASecond("rec2")
        idleUntil { uploadEvent("errno=-1") != null }
        server.stop()

        assertTrue(uploadEvent("errno=-1") != null)
        // The refused recording stays in the directory under its order's name.
        assertTrue(recordings.single().name.startsWith("rec2_"))
    }

    @Test
    fun withoutTheMicrophoneTheServingPageShowsTheTipsCardAndNothingIsRecorded() {
        // No permission is granted here, so RECORD_AUDIO is missing.
        serveOrder("rec3")

        assertFalse(recording)
        val card = activity.findViewById<View>(R.id.permissionTips)
        assertEquals(View.VISIBLE, card.visibility)
        // Fully qualified because the imported R is the permission module's, which holds the
        // card's view ids but not this string.
        assertEquals(app.getString(com.didi.sdk.foundation.core.audiorecorder.R.string.hh_audio_record_mic_tips),
            card.findViewById<TextView>(R.id.permissionTipsContentView).text.toString())
    }

    @Test
    fun aPhoneCallKeepsTheTripFromBeingRecorded() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // READ_PHONE_STATE is granted so the call state can be read; OFFHOOK means a call is in
        // progress when serving starts.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        serveOrder("rec4")

        assertFalse(recording)
    }

    @Test
    fun theAppsSpeechIsMixedIntoTheRecording() {
        grant(Manifest.permission.RECORD_AUDIO)
        serveOrder("rec5")
        SpeechApi.getInstance().speak("Turn left", 3)
        // A run of one repeated byte value marks the speech so it can be counted in the file.
        val speech = ByteArray(640) { 0x11 }
        // The engine makes the speech's audio under the utterance id it was given
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Keeps the listener the speech code installed before it is replaced below, so the fake
        // engine can still feed it.
        val speechApi = shadowOf(engine).utteranceProgressListener
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            // Delivers the marker audio under the utterance id as soon as speaking starts.
            override fun onStart(id: String) = speechApi.onAudioAvailable(id, speech)
            override fun onDone(id: String) {}
            override fun onError(id: String) {}
        })
        // Reporting init success lets the engine speak the text queued before it was ready.
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)

        val file = recordings.single()
        idleUntil { file.readBytes().count { it == 0x11.toByte() } >= speech.size }
        // Exactly 640 marker bytes are expected: the speech written into the recording once and
        // unchanged.
        assertEquals(speech.size, file.readBytes().count { it == 0x11.toByte() })
    }

    @Test
    fun theRecorderIsToldWhenTheAppsSpeechEnds() {
        val stops = mutableListOf<Int>()
        val listener = object : TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {}
            override fun onTtsStop(taskId: Int) { stops += taskId }
        }
        SpeechApi.getInstance().addTtsListener(listener)
        // The id that speak returns is the task id the listener is expected to receive.
        val id = SpeechApi.getInstance().speak("Arrived", 3)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Runs pending main-looper work so the stop notice is delivered before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // SpeechApi is a singleton, so the listener is removed before it can collect stops from
        // other tests.
        SpeechApi.getInstance().removeTtsListener(listener)
        assertEquals(listOf(id), stops)
    }
}
