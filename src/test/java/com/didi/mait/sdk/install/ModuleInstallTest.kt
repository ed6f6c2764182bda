/*
 * Runs a module installer against a local stub server, which serves a query answer and a zipped
 * module from a temp data directory, and checks what the install listener hears last. The success
 * test checks the unpacked file and the install directory. It then waits for the download stat
 * event, and checks that a second install still succeeds once the served zip is deleted. The
 * failure test checks the error code for a checksum mismatch, for bytes that are not a zip, and
 * for a query that lists no URL or is missing.
 */
package com.didi.mait.sdk.install

import com.didi.mait.sdk.bean.BundleConfig
import com.didi.mait.sdk.bean.ModuleInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.nio.file.Files
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ModuleInstallTest {

    /**
     * Files the stub server answers with, laid out by request path under this directory.
     */
    private val data = Files.createTempDirectory("mait").toFile()
    private val root = Files.createTempDirectory("modules").toFile()
    /**
     * The server starts as the test instance is built, and tearDown stops it after each test.
     */
    private val server = StubServer.start(data)
    /**
     * A one-entry zip whose js/index.js holds the text run().
     */
    private val zip = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("js/index.js")); it.write("run()".toByteArray()) }
    }.toByteArray()

    @After
    fun tearDown() = server.stop()

    /**
     * BigInteger(1, digest) reads the digest as a positive number, so %032x gives back the leading
     * zeros and always yields 32 hex digits.
     */
    private fun md5(bytes: ByteArray) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)))

    private fun serveModule(file: ByteArray, urls: String = """["/cdn/demo.zip"]""") {
        // The query answer carries the download URLs as a JSON array; by default it holds the one
        // path of the zip written below.
        File(data, "mait/module/query.json").apply { parentFile.mkdirs() }.writeText("""{"errno":0,"data":$urls}""")
        File(data, "cdn/demo.zip").apply { parentFile.mkdirs() }.writeBytes(file)
    }

    /** Installs the module and gives what the listener heard last: the module, or the error code. */
    private fun install(md5: String, reporter: ModuleInstaller.DownloadRequest? = null): Any {
        val module = BundleConfig.Module().apply { id = 7; version = "1.0"; moduleName = "demo"; key = "demo_key"; this.md5 = md5 }
        // The listener may be called on another thread, so the queue hands the result back; poll
        // waits up to 10 seconds and the !! fails the test if nothing was heard.
        val heard = LinkedBlockingQueue<Any>()
        // The BundleConfig version cfg-1 is what later shows up as static_version in the stat
        // event.
        ModuleInstaller(module, "$root/install", "$root/download", reporter, 0, BundleConfig().apply { version = "cfg-1" }).addListener(object : InstallListener {
            override fun onDownloaded() {}
            override fun onProgress(progress: Float) {}
            override fun onInstalled(module: ModuleInfo) { heard += module }
            override fun onFailed(errorCode: Int) { heard += errorCode }
        }).install()
        return heard.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun moduleDownloadsVerifiesInstallsAndReportsIt() {
        serveModule(zip)
        // Only this install gets a download request, so the stat event checked below comes from
        // it.
        val installed = install(md5(zip), ModuleInstaller.DownloadRequest("app", md5(zip), "/cdn/demo.zip", 0)) as ModuleInfo
        assertEquals("run()", File(installed.dir, "js/index.js").readText())
        assertEquals(File(root, "install/demo/1.0"), installed.dir)

        // The stat is sent asynchronously, so this polls every 20 ms for up to 5 seconds.
        val end = System.currentTimeMillis() + 5000
        while (server.received("/golden/stat") == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val event = server.received("/golden/stat")
        assertTrue(event, event.contains("\"e\":\"tech_mait_sdk_module_download\""))
        // The quotes are escaped because these attributes sit as a JSON string inside the event's
        // JSON.
        assertTrue(event, event.contains("\\\"status\\\":0"))
        assertTrue(event, event.contains("\\\"static_version\\\":\\\"cfg-1\\\""))
        assertTrue(event, event.contains("\\\"native_version\\\":\\\"1.0\\\""))

        // With the zip gone from the server, the second install can only succeed by reusing the
        // installed copy.
        File(data, "cdn/demo.zip").delete()
        assertEquals("an installed module is not downloaded again", installed.dir, (install(md5(zip)) as ModuleInfo).dir)
    }

    @Test
    fun badChecksumCorruptZipAndNoUrlFailWithTheirCodes() {
        serveModule(zip)
        // A zip whose MD5 differs from the expected one ends as a download failure, not a verify
        // failure.
        assertEquals(ModuleInstaller.ErrorCode.ERR_DOWNLOAD_FAILED, install(md5("other".toByteArray())))

        val notAZip = "not a zip".toByteArray()
        serveModule(notAZip)
        // Bytes that match their MD5 but do not unzip end as a verify failure and leave no install
        // directory behind.
        assertEquals(ModuleInstaller.ErrorCode.ERR_VERIFY_FAILED, install(md5(notAZip)))
        assertFalse(File(root, "install/demo/1.0").exists())

        // Both an empty URL list and a missing query file give the no-URL code.
        serveModule(zip, "[]")
        assertEquals(ModuleInstaller.ErrorCode.ERR_NO_DOWNLOAD_URL, install(md5(zip)))
        File(data, "mait/module/query.json").delete()
        assertEquals(ModuleInstaller.ErrorCode.ERR_NO_DOWNLOAD_URL, install(md5(zip)))
    }
}
