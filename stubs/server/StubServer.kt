// Stand-in for the album service and the ads JSON host, which this project cannot reach: a small
// local HTTP server (JDK's com.sun.net.httpserver) that works out every answer from the files
// beside it. Compiled for the tests and the start only, not into the app.
//   GET /ads.json                          the file ads.json
//   GET /album/<user>/<album><page>?limit=n page <page> of n photos of the folder <user>/<album>
//   GET /img/<user>/<album>/<file>          an image
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class StubServer(private val root: File = File("stubs/server")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url get() = "http://localhost:${server.address.port}/"

    init {
        route("/ads.json", "application/json") { File(root, "ads.json").readBytes() }
        route("/img/", "image/png") { File(root, it.requestURI.path.removePrefix("/img/")).readBytes() }
        route("/album/", "application/json") { exchange ->
            val (user, name) = exchange.requestURI.path.removePrefix("/album/").split("/", limit = 2)
            val (album, page) = Regex("(.*?)(\\d+)").matchEntire(name)!!.destructured
            val limit = exchange.requestURI.query.removePrefix("limit=").toInt()
            val files = File(root, "$user/$album").list()!!.sorted()
            val photos = files.drop((page.toInt() - 1) * limit).take(limit).map {
                val image = "${url}img/$user/$album/$it".replace(" ", "%20")
                mapOf("path" to image, "thumbnail" to image, "album" to album)
            }
            Gson().toJson(photos).toByteArray()
        }
    }

    /** Answers what [body] makes of the request, or 404 when it fails (no such file or album). */
    private fun route(path: String, type: String, body: (HttpExchange) -> ByteArray) {
        server.createContext(path) { exchange ->
            val bytes = runCatching { body(exchange) }.getOrNull()
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", type)
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
            exchange.close()
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}

/** Starts a stub server and points the app's ads JSON and album service settings at it. */
fun startStubServer() = StubServer().start().also {
    com.ixnedex.cutehamster.config.AdsUtils.ADS_JSON_URL = it.url + "ads.json"
    com.ixnedex.cutehamster.config.ALBUM_SERVICE_URL = it.url + "album/"
}
