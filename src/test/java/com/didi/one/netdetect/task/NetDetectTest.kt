/*
 * Runs the netstat and traceroute detection tasks against a local server and matches the text each
 * one returns. Netstat must list the server's listening socket and pass its result to the line
 * callback. Traceroute must reach the loopback server in one hop, whether it is given a URL or a
 * bare host. It must return null for input that is not a URL and for an empty one.
 */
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
    /**
     * Host and port of the local server, taken from its URL, to look for in the outputs.
     */
    private val host = URL(server.url()).host
    private val port = URL(server.url()).port

    @After
    fun tearDown() = server.stop()

    private fun item(url: String) = DetectionItem().also { it.url = url }

    @Test
    fun netstatListsTheServersListeningSocket() {
        val lines = mutableListOf<String>()
        // The callback receives output as it comes; its last call must equal the whole result.
        val result = NetStatTask(context) { lines += it }.execute(item(server.url())) as String

        assertTrue(result, result.startsWith("netstat -an\r\nProto"))
        // Matches tcp or tcp6, then host:port, then the foreign address and LISTEN state.
        assertTrue(result, Regex("tcp6? +${Regex.escape(host)}:$port +\\S+ +LISTEN").containsMatchIn(result))
        assertEquals(result, lines.last())
    }

    @Test
    fun tracerouteReachesTheServerWithinTheDefaultHops() {
        // The command line carries the default limit of 30 hops; the only hop line is hop 1, the
        // host itself, and a time in ms, and matches needs the whole output to fit.
        val hop = Regex("traceroute -m 30 ${Regex.escape(host)}\r\n 1 {2}${Regex.escape(host)} {2}[0-9.]+ ms\r\n")
        val byUrl = TraceRouteTask(context).execute(item(server.url())) as String
        assertTrue(byUrl, hop.matches(byUrl))
        val byAddress = TraceRouteTask(context).execute(item(host)) as String
        assertTrue(byAddress, hop.matches(byAddress))
        assertNull(TraceRouteTask(context).execute(item("not a url")))
        assertNull(TraceRouteTask(context).execute(item("")))
    }
}
