/*
 * Checks DownloadManager against a local server that serves files from a temp folder. Each task
 * reports to one listener. The listener appends the finished file or the failure state to heard,
 * and each progress value to progress. A test can therefore wait until heard is not empty and then
 * assert exactly what arrived. The tests cover a download joined from parts, a missing file, and a
 * server that answers a range request with the whole body.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp

import android.os.Looper
import com.peltelin.driver.idleUntil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {

    private val data = Files.createTempDirectory("cdn").toFile()
    private val server = StubServer.start(data)
    /**
     * Holds the completed File or the failure state, in the order they are heard.
     */
    private val heard = mutableListOf<Any>()
    private val progress = mutableListOf<Int>()
    private val listener = object : DownloadListener {
        override fun onStart() {}
        override fun onProgress(currentProgress: Int) { progress += currentProgress }
        override fun onComplete(file: File) { heard += file }
        override fun onFailed(e: Throwable, state: Int) { heard += state }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a task for host + path saved under the name "driver", then sets totalBytes to the
     * given size.
     */
    private fun task(path: String, size: Long, host: String = server.url()) =
        DownloadTask.Builder().setUrl(host + path).setFileName("driver").setListener(listener).build().apply { totalBytes = size }

    @Test
    fun fileDownloadsInPartsAndJoins() {
        val apk = Random.nextBytes(10_000)
        File(data, "app.apk").writeBytes(apk)
        val manager = DownloadManager(RuntimeEnvironment.getApplication(), Files.createTempDirectory("dl").toFile(), 3)
        // A second task for the same URL is refused with false while the first is still running.
        assertTrue(manager.download(task("/app.apk", apk.size.toLong())))
        assertFalse("the same url is not downloaded twice at once", manager.download(task("/app.apk", apk.size.toLong())))

        // Exactly one completion arrives, as driver.temp with the same 10 000 bytes.
        idleUntil { heard.isNotEmpty() }
        assertEquals(1, heard.size)
        val file = heard[0] as File
        assertEquals("driver.temp", file.name)
        assertArrayEquals(apk, file.readBytes())
        // At least one progress value strictly between 0 and 100 is heard.
        assertTrue("the parts' progress is heard while they run", progress.any { it in 1..99 })
    }

    @Test
    fun aMissingFileFailsOnce() {
        DownloadManager(RuntimeEnvironment.getApplication(), Files.createTempDirectory("dl").toFile(), 2).download(task("/gone.apk", 100))
        idleUntil { heard.isNotEmpty() }
        // After the first failure the test waits 200 ms and runs the main looper again, so a
        // second failure callback would show up in heard.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(DownloadListener.STATE_FAILED), heard)
    }

    @Test
    fun aServerThatIgnoresTheRangeFailsTheDownload() {
        // Port 0 picks a free loopback port. Every path is answered 200 with the whole 100 bytes,
        // ignoring any Range header.
        val whole = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        whole.createContext("/") { it.sendResponseHeaders(200, 100); it.responseBody.use { out -> out.write(ByteArray(100)) } }
        whole.start()
        try {
            val host = "http://127.0.0.1:${whole.address.port}"
            DownloadManager(RuntimeEnvironment.getApplication(), Files.createTempDirectory("dl").toFile(), 2).download(task("/app.apk", 100, host))
            idleUntil { heard.isNotEmpty() }
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            // Such a server makes the download fail with a single STATE_FAILED.
            assertEquals(listOf<Any>(DownloadListener.STATE_FAILED), heard)
        } finally {
            // Stops the server at once, even when an assertion fails.
            whole.stop(0)
        }
    }
}
