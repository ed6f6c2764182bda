/*
 * Robolectric tests of the voice assistant, split into two parts. The first test installs a
 * ShadowAudioRecord source, starts serving an order, and checks that the bytes it yields reach the
 * speech server's receivedPcm buffer until the recognize task is cancelled. The other two tests
 * call VoiceAssistantView.initView and check the visibility of the card and its child views,
 * including a card that hides itself once the main looper's clock passes its time. Each test gets
 * a new activity and controller from the fields, and the @After step tears down the shared state.
 */
package com.peltelin.driver.order_serving.voiceassistant

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.peltelin.driver.R
import com.peltelin.driver.idleUntil
import com.peltelin.driver.order_serving.servedOrder
import com.peltelin.driver.order_serving.serving.servingcontroller.impl.NormalServingController
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.view.IVoiceAssistantView
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView
import com.xiaoju.didispeech.client.DriverSpeechServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The controller is built on the activity from the field above, so these field initializers
     * must stay in this order.
     */
    private val controller = NormalServingController(activity)

    @After
    fun stop() {
        // The recorder is a process-wide singleton and the audio source is static. Both are
        // stopped and cleared here so that no test inherits a running recording or this test's
        // source.
        controller.exitServing()
        AudioRecordManager.getInstance().stopRecord()
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun theMicrophonesFramesStreamToTheSpeechServerUntilTheRecognitionIsCancelled() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // Every byte the recorder reads becomes 0x22. This lets the assertion below
                // recognise microphone bytes among anything else the server might receive.
                data.fill(0x22, offset, offset + size)
                return size
            }
        })
        // Recording permission is granted before serving starts, because recognition reads from
        // AudioRecord.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        servedOrder("v1", 4)
        controller.startServing(Intent())
        // Idling the main looper runs the work that startServing posted before the recognize task
        // is created.
        shadowOf(Looper.getMainLooper()).idle()
        var cancelled = false
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(object : IAssistantRecognizeCallback {
            // This callback is the only way the test observes cancellation, so the flag is
            // asserted after release.
            override fun onRecognizeCanceled() {
                cancelled = true
            }
        })

        VoiceAssistantHelper.performStartAsr(task, 1L, "p1", 1, 10, 7, listOf("yes"))
        val server = DriverSpeechServer.getInstance(app)
        // Bytes arrive asynchronously, so the test polls until at least 640 * 3 = 1920 bytes have
        // been received.
        idleUntil { server.receivedPcm.size >= 640 * 3 }
        // Checking that every received byte is 0x22 shows that only microphone data was streamed.
        assertTrue(server.receivedPcm.size >= 640 * 3 && server.receivedPcm.all { it == 0x22.toByte() })

        // The task is cancelled and then released. The callback must have run by the time these
        // calls return, because the assertion below is checked without idling.
        VoiceAssistantHelper.performCancelTask(task, true)
        VoiceAssistantHelper.performRelease(task)
        assertTrue(cancelled)
    }

    @Test
    fun theCardShowsItsTextWhileListeningAndHidesWhenItsTimeIsUp() {
        val view = VoiceAssistantView(activity)
        val shown = mutableListOf<Boolean>()
        view.registerStateChangeListener(object : IVoiceAssistantView.OnStateChangeListener {
            override fun onVisibilityChanged(isShowed: Boolean) {
                shown += isShowed
            }
        })

        // With a title and a last argument of 3, the card is shown with its text and the listening
        // animation.
        view.initView(1, "I am listening", false, false, 3)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("I am listening", view.findViewById<TextView>(R.id.voice_assistant_title_view).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.voice_assistant_listen_lottie_view).visibility)

        // Advancing the looper clock by three seconds fires the card's timed hide. The listener
        // therefore sees true then false, in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, view.visibility)
        assertEquals(listOf(true, false), shown)
    }

    @Test
    fun aCardWithOnlyAudioShowsTheStripAndOneWithNothingHides() {
        val view = VoiceAssistantView(activity)

        // With no text and only the fourth flag set, the audio strip is the only visible part. The
        // title and animation are GONE.
        view.initView(0, null, false, true, 0)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.voice_assistant_audio_strip_iv).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.voice_assistant_title_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.voice_assistant_listen_lottie_view).visibility)

        // Calling initView again on the same view, with no text and both flags false, hides the
        // whole card and the animation.
        view.initView(2, null, false, false, 0)
        assertEquals(View.GONE, view.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.voice_assistant_listen_lottie_view).visibility)
    }
}
