/*
 * Checks, under Robolectric's paused main looper, three things about an IdleWorker: it runs its
 * task once when the main thread goes idle, it falls back to a timer when the thread never goes
 * idle, and it does nothing after stop. It also checks that the idle-action toggle allows the
 * action only on white-listed devices. Time moves only when a test calls idle or idleFor on the
 * shadow looper, so every delay here is stepped through by hand.
 */
package com.didi.sdk.foundation.push

import android.os.Build
import android.os.Looper
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.foundation.push.didi.hundredfiftyiqgnle.IdleWorker
import com.didi.sdk.foundation.push.didi.hundredfiftyiqgnle.PushIdleActionApollo
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushIdleTest {

    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Returns a fresh worker and a reader of how many times its task ran. The counter lives in
     * this call's closure, so each worker starts at zero.
     */
    private fun idleWorker(): Pair<IdleWorker, () -> Int> {
        var runs = 0
        return IdleWorker(object : IdleWorker.Task {
            override fun execute() {
                runs++
            }
        }) to { runs }
    }

    @Test
    fun idleWorkerRunsOnceWhenTheMainThreadIsIdle() {
        val (worker, runs) = idleWorker()
        worker.start()
        looper.idle()
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(1, runs())
    }

    @Test
    fun idleWorkerRunsAfterTheBackupDelayWhenNeverIdleAndNotWhenStopped() {
        val (worker, runs) = idleWorker()
        worker.start()
        // Since IdleWorker can be removed as a MessageQueue idle handler, only the backup timer is
        // left. Nothing runs at 4999 ms, and one run happens at 5000 ms.
        Looper.getMainLooper().queue.removeIdleHandler(worker)
        looper.idleFor(Duration.ofMillis(4999))
        assertEquals(0, runs())
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(1, runs())

        // Starting again and stopping at once must cancel the new timer, so the count is still 1
        // after 6 more seconds.
        worker.start()
        worker.stop()
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(1, runs())
    }

    @Test
    fun idleActionIsAllowedByTheToggleForWhiteListedDevicesOnly() {
        fun toggle(allow: Boolean, brands: String, models: String) {
            Apollo.setToggle("kfdriver_push_idle_action", allow,
                    mapOf("white_brands" to brands, "white_models" to models, "back_time_ms" to 3000))
            AbManager.getInstance().refresh()
        }
        PushIdleActionApollo.allowIdleAction()

        toggle(true, "all", Build.MODEL)
        assertTrue(PushIdleActionApollo.allowIdleAction())
        assertEquals(3000, PushIdleActionApollo.getBackTimeMs())
        // The brand is listed but the model is not, so the action is refused; both brand and model
        // must match.
        toggle(true, Build.BRAND, "other-model")
        assertFalse(PushIdleActionApollo.allowIdleAction())
        toggle(false, "all", "all")
        assertFalse(PushIdleActionApollo.allowIdleAction())
    }
}
