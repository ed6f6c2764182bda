/*
 * Runs under Robolectric against a StubServer that serves files written into a temporary
 * directory. The tests cover the bundle loader's download, unzip and caching; card rendering from
 * a JSON array; the components registered on a script context; and the error dialog's views.
 * Loader results are checked through the files returned and through monitor events captured from
 * the log. Each test starts its own server over a fresh directory and stops it afterwards.
 */
package com.didi.casper.core

import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.dialog.CADialogErrorView
import com.didi.casper.core.loader.CACasperLoaderManger
import com.didi.casper.core.loader.cache.JsCache
import com.didi.hummer.HummerSDK
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J2-J5, J8: template bundles downloaded, unzipped and cached; cards rendered through Hummer; the dialog's states. */
@RunWith(RobolectricTestRunner::class)
class CasperCardsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Files written here become the server's answers.
     */
    private val data = Files.createTempDirectory("bundles").toFile()
    /**
     * JUnit creates a new instance for each test, so every test gets its own server, which
     * tearDown stops.
     */
    private val server = StubServer.start(data)

    @After
    fun tearDown() = server.stop()

    /** The server answers /name with a zip holding the script. */
    private fun serveBundle(name: String, script: String) {
        // Packs the script as the single entry card/index.js inside a zip held in memory.
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("card/index.js")); it.write(script.toByteArray()) }
        }.toByteArray()
        // The bundle is stored as name.json, which the server answers for the path /name.
        File(data, "$name.json").writeBytes(bytes)
    }

    /**
     * loadJS runs inside runBlocking, so each load has finished before the assertions that follow.
     */
    private fun load(name: String) = runBlocking { CACasperLoaderManger.loadJS(server.url() + "/" + name) }

    /**
     * Collects the messages logged under the ErrorReporter tag that start with the event name, in
     * the order they were logged.
     */
    private fun tracked(event: String) = ShadowLog.getLogsForTag("ErrorReporter").filter { it.msg.startsWith(event) }.map { it.msg }

    @Test
    fun bundleIsDownloadedAndUnzippedThenServedFromCacheUntilStale() {
        serveBundle("card", "v1")
        assertEquals("v1", load("card")!!.readText())
        // The first load downloads and unzips the bundle, and the test expects type=1 here. The
        // failing case below expects type=0.
        assertTrue(tracked("tech_casper_monitor_unzip_result").single().contains("type=1"))

        serveBundle("card", "v2")
        // The server now has v2, but the cached v1 is still returned, and a cache event is logged.
        assertEquals("v1", load("card")!!.readText())
        assertTrue(tracked("tech_casper_monitor_download_cache").last().contains("type=1"))

        // Backdates the only cached file by 31 days. That is 31 × 24 × 3600 × 1000 = 2,678,400,000
        // ms, more than an Int holds, hence the Long. The next load then fetches v2.
        JsCache.dir.listFiles()!!.single().setLastModified(System.currentTimeMillis() - 31L * 24 * 3600 * 1000)
        assertEquals("v2", load("card")!!.readText())
    }

    @Test
    fun failedDownloadOrBundleWithoutScriptGivesNoFile() {
        // No missing.json exists, so the download fails and no file is returned.
        assertNull(load("missing"))
        assertTrue(tracked("tech_casper_monitor_file_download_result").single().contains("type=0"))

        // The answer is not a zip, so the unzip step fails.
        File(data, "plain.json").writeText("not a zip")
        assertNull(load("plain"))
        assertTrue(tracked("tech_casper_monitor_unzip_result").single().contains("type=0"))
        // An empty URL also gives null.
        assertNull(runBlocking { CACasperLoaderManger.loadJS("") })
    }

    @Test
    fun cardsGetTheirViewsFromTheirTemplates() {
        serveBundle("card", "v1")
        // Four entries: a valid card, a card whose template fails to download, a card with another
        // engine, and a plain string that is not a card.
        val cards = JSONArray("""[{"id":"a","template":"${server.url()}/card"},{"id":"b","template":"${server.url()}/missing"},
            {"id":"c","template":"${server.url()}/card","engine":"other"},"junk"]""")
        val manager = CACasperManager(app)
        val rendered = runBlocking { manager.render(cards) }

        // The string entry yields no card, while the two failing cards still appear, with null
        // views.
        assertEquals(listOf("a", "b", "c"), rendered.map { it.cardId })
        assertTrue(rendered[0].view is FrameLayout)
        assertNull(rendered[1].view)
        assertNull(rendered[2].view)
        // Every rendered card, including the ones without a view, gets an end time.
        assertEquals(rendered.toSet(), manager.renderEndTimes.keys)
    }

    @Test
    fun hummerContextsGetTheAppComponentsAndTheirScript() {
        val context = HummerSDK.createContext(FrameLayout(app))
        // The invokers are checked as exactly these fourteen names, in this order.
        assertEquals(listOf("ImagePicker", "Phone", "Cache", "UniPay", "KopHttpClient", "WheelView", "Logger", "PhotoViewer",
                "Banner", "BottomSheetDialog", "Omega", "Apollo", "Cleaner", "HttpClient"), context.invokers.keys.toList())
        // The context carries only this one script.
        assertEquals(listOf("hummerx.js"), context.scripts)
    }

    @Test
    fun dialogShowsRetryOrLoadingAndCloses() {
        val dialog = CADialogErrorView(app)
        val error = dialog.findViewById<View>(R.id.error_view)
        val loading = dialog.findViewById<View>(R.id.loading_view)
        dialog.showErrView()
        // The hidden view uses INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(error.visibility, loading.visibility))
        dialog.showLoading()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(error.visibility, loading.visibility))

        var closed = false
        dialog.setCloseDialogViewClickListener { closed = true }
        // A click on the close view must reach the listener set just before.
        dialog.findViewById<View>(R.id.close_dialog_view).performClick()
        assertTrue(closed)
    }
}
