package com.didi.payment

import com.sun.net.httpserver.HttpServer
import stubserver.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A loopback pay server for the tests, set as the app's server: answers each path with its answers in turn (the last
 * one repeats, a path without answers gets 404) and records each request to its paths as "METHOD path?query body token=header".
 */
class PayServer(vararg answers: Pair<String, List<String>>) : AutoCloseable {

    val requests = CopyOnWriteArrayList<String>()
    private val queues = answers.associate { (path, list) -> "/$path" to ArrayDeque(list) }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val queue = queues[exchange.requestURI.path]
            if (queue != null) requests += "${exchange.requestMethod} ${URLDecoder.decode(exchange.requestURI.toString(), "UTF-8")} " +
                    "${URLDecoder.decode(body, "UTF-8")} token=${exchange.requestHeaders.getFirst("token")}"
            val answer = synchronized(this) { queue?.let { if (it.size > 1) it.removeFirst() else it.firstOrNull() } }
            val bytes = answer?.toByteArray() ?: ByteArray(0)
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(StubServer.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    override fun close() = server.stop(0)
}
