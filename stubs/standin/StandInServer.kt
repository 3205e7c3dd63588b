/*
 * Stand-in for the servers that the app talks to and that can't be had here: the video site
 * (www.youtube.com and its hosts, i.ytimg.com; VideoSite.kt) and the vendor's server
 * (upgrade.downloader.example, account.downloader.example, account.service.example; Vendor.kt).
 * One small loopback HTTP server (the JDK's com.sun.net.httpserver): the server setting sends every
 * one of those hosts to its base URL, so routes go by path, and the two sites' paths don't overlap.
 * Data comes from stubs/data/ (read relative to the project directory, the working directory of
 * builds and tests). Every answer is computed from the request and that data.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import org.json.JSONObject

object StandInServer {
    private var base: String? = null

    /** Starts the server on a free loopback port (once) and returns its base URL, http://127.0.0.1:PORT. */
    @JvmStatic
    @Synchronized
    fun start(): String = base ?: run {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newCachedThreadPool { task -> Thread(task, "stand-in server").apply { isDaemon = true } }
        server.start()
        "http://127.0.0.1:${server.address.port}".also { base = it }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val request = Request(exchange)
            Vendor.answer(request) ?: VideoSite.answer(request) ?: Reply.notFound()
        } catch (e: Exception) {
            Reply(500, "text/plain", (e.message ?: e.toString()).toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (exchange.requestMethod == "HEAD") -1 else reply.body.size.toLong())
        if (exchange.requestMethod != "HEAD") exchange.responseBody.write(reply.body)
        exchange.close()
    }
}

/** One request: method, path, decoded query parameters, body and headers; [origin] is the base it was sent to. */
class Request(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    val body: String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
    val origin: String = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}")
    val remoteAddress: String = exchange.remoteAddress.address.hostAddress
    private val headers = exchange.requestHeaders

    fun header(name: String): String? = headers.getFirst(name)

    /** The body as a JSON object, or as form fields when it isn't JSON. */
    fun json(): JSONObject = runCatching { JSONObject(body) }.getOrElse {
        JSONObject(body.split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") })
    }
}

class Reply(val status: Int, val type: String, val body: ByteArray) {
    companion object {
        fun json(value: Any, status: Int = 200) = Reply(status, "application/json; charset=utf-8", value.toString().toByteArray())
        fun text(value: String, type: String = "text/plain; charset=utf-8") = Reply(200, type, value.toByteArray())
        fun notFound() = Reply(404, "text/plain", "Not Found".toByteArray())
    }
}

/** The data files of the stand-ins. */
internal fun data(name: String): JSONObject = JSONObject(File("stubs/data", name).readText())
