package com.didi.one.netdetect.task

import com.didi.one.netdetect.model.DetectionItem
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NetDetectTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = serve()
    private val port = URL(server.url()).port

    @After
    fun tearDown() = server.stop()

    private fun item(url: String) = DetectionItem().also { it.url = url }

    @Test
    fun netstatListsTheServersListeningSocket() {
        val lines = mutableListOf<String>()
        val result = NetStatTask(context) { lines += it }.execute(item(server.url())) as String

        assertTrue(result, result.startsWith("netstat -an\r\nProto"))
        assertTrue(result, Regex("tcp6? +127\\.0\\.0\\.1:$port +\\S+ +LISTEN").containsMatchIn(result))
        assertEquals(result, lines.last())
    }

    @Test
    fun tracerouteReachesTheServerWithinTheDefaultHops() {
        val result = TraceRouteTask(context).execute(item(server.url())) as String
        assertTrue(result, result.startsWith("traceroute -m 30 127.0.0.1\r\n"))
        assertTrue(result, Regex(" 1 {2}127\\.0\\.0\\.1 {2}[0-9.]+ ms").containsMatchIn(result))

        assertTrue(TraceRouteTask(context).execute(item("127.0.0.1")).toString().contains("127.0.0.1  "))
        assertNull(TraceRouteTask(context).execute(item("not a url")))
        assertNull(TraceRouteTask(context).execute(item("")))
    }
}
