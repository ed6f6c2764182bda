package com.peltelin.driver

import android.os.Looper
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration
import java.nio.file.Files

/** Starts the stand-in server with the given answers (path under the server -> JSON). */
fun serve(vararg answers: Pair<String, String>): StubServer {
    val dir = Files.createTempDirectory("stub").toFile()
    for ((path, json) in answers) {
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }
    return StubServer.start(dir)
}

/**
 * Forgets the home page's load that an earlier test left on its way (its answer went with that test's looper): the
 * home page of this test loads, and its refresh button does not spin for ever.
 */
fun forgetEarlierHomeLoad() {
    HomeRepository.pendingCall = null
    HomeRepository.activeCall = null
    EventBus.getDefault().removeStickyEvent(HomeLocationRefreshButton.LoadingStatus::class.java)
}

const val MENU_PATH = "biz-api/v1/driver/dIndexMenu/index"

fun menu(driverInfo: String) = """{"errno":0,"data":{"driverInfo":$driverInfo}}"""

/** Runs the main looper, frame by frame, until [done] holds (the app's requests answer on other threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(10)
    }
}
