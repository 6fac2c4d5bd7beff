// Replacement for the news content service (feeds, content API, site search, read-it-later, app configuration), which is not reachable here.
package newsservice

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Serves the stories, categories and configuration of a data file on loopback, computing each
 * answer from the request. Requests arrive as /<original host><original path> (see the app's
 * NewsServiceInterceptor). Read-it-later lists are kept per user id, in memory.
 */
@Suppress("UNCHECKED_CAST")
class NewsServiceServer private constructor(private val server: HttpServer, content: Map<String, Any?>) {

    private val stories = content["stories"] as List<Map<String, Any?>>
    private val topStories = content["top_stories"] as List<String>
    private val navigation = content["navigation"]
    private val configuration = content["configuration"]
    private val readLater = HashMap<String, MutableList<String>>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            answer(exchange)
        } catch (e: Exception) {
            500 to errors("The news service failed: ${e.message}")
        }
        val bytes = json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): Pair<Int, Any?> {
        val path = exchange.requestURI.rawPath.trimEnd('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val user = USER_PATH.matchEntire(path)
        return when {
            user != null -> readItLater(exchange, user.groupValues[1], user.groupValues[3], user.groupValues[4])
            path == "/feeds.example/topstories/nj" ->
                200 to mapOf("content_elements" to topStories.mapNotNull(::find).map(::summary))
            path.startsWith("/feeds.example/section/nj/") -> {
                val list = published(section = "/" + path.substringAfterLast('/'), anyLevel = true)
                200 to mapOf("section" to list.firstOrNull()?.let(::section), "content_elements" to list.map(::summary))
            }
            path == "/content-api.example/content/v4/search/published" -> {
                val list = published(query["section"], query["q"])
                val from = query["from"]?.toIntOrNull() ?: 0
                val size = query["size"]?.toIntOrNull() ?: 20
                200 to mapOf("content_elements" to list.drop(from).take(size).map(::summary), "count" to list.size)
            }
            path == "/www.news-site.example/arcio/ans" ->
                200 to published(q = query["q"]).take(query["size"]?.toIntOrNull() ?: 20).map(::summary)
            path == "/feeds.example/story" -> story(query["id"])
            path == "/content-api.example/content/v4/stories" || path == "/content-api.example/content/v4" -> story(query["_id"])
            path == "/feeds.example/navigation/nj/native-apps-team-yankees" -> 200 to navigation
            path == "/s3.amazonaws.com/app-config.example/team-config.json" -> 200 to configuration
            else -> 404 to errors("Nothing is published at $path.")
        }
    }

    private fun story(id: String?): Pair<Int, Any?> =
        find(id)?.let { 200 to it } ?: (404 to errors("No story with id '$id'."))

    /** action is "" for the digest (GET), else "readitlater" (save) or "read" (remove), POSTed. */
    private fun readItLater(exchange: HttpExchange, uid: String, storyId: String, action: String): Pair<Int, Any?> {
        if (exchange.requestHeaders.getFirst("Authorization").isNullOrBlank()) {
            return 401 to errors("Sign in to use your reading list.")
        }
        if (exchange.requestMethod != (if (action.isEmpty()) "GET" else "POST")) return 405 to errors("Method not allowed.")
        val saved = synchronized(readLater) { readLater.getOrPut(uid) { mutableListOf() } }
        synchronized(saved) {
            if (action.isNotEmpty() && find(storyId) == null) return 404 to errors("No story with id '$storyId'.")
            saved.remove(storyId)
            if (action == "readitlater") saved.add(0, storyId)
            return 200 to mapOf("stories" to saved.mapNotNull(::find).map(::summary))
        }
    }

    /**
     * Stories, newest first, in a section (the section itself or one below it; anyLevel also
     * matches the section's name at any depth, /yankees matching /sports/yankees) whose headline,
     * summary or body text contains q.
     */
    private fun published(section: String? = null, q: String? = null, anyLevel: Boolean = false) = stories
        .filter { story ->
            val id = section(story)["_id"] as String
            section == null || id == section || id.startsWith("$section/") || (anyLevel && id.endsWith(section))
        }
        .filter { q.isNullOrBlank() || text(it).contains(q, ignoreCase = true) }
        .sortedByDescending { it["display_date"] as String }

    private fun find(id: String?) = stories.firstOrNull { it["_id"] == id }

    private fun section(story: Map<String, Any?>) =
        (story["taxonomy"] as Map<String, Any?>)["primary_section"] as Map<String, Any?>

    private fun summary(story: Map<String, Any?>) = story - "content_elements"

    private fun text(item: Any?): String = when (item) {
        is Map<*, *> -> listOf("headlines", "description", "content", "content_elements", "items", "basic")
            .joinToString(" ") { text(item[it]) }
        is List<*> -> item.joinToString(" ") { text(it) }
        is String -> item
        else -> ""
    }

    private fun errors(message: String) = mapOf("errors" to listOf(mapOf("message" to message)))

    companion object {
        private val USER_PATH = Regex("/feeds\\.example/nj/user/([^/]+)/(readitlater/digest|article/([^/]+)/(readitlater|read))")
        private val json = Moshi.Builder().build().adapter(Any::class.java)

        /** Starts on 127.0.0.1; port 0 takes a free one (see port and baseUrl). */
        fun start(port: Int = 0, dataFile: File = File("stubs/newsservice/news-content.json")): NewsServiceServer {
            val content = json.lenient().fromJson(dataFile.readText()) as Map<String, Any?>
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val service = NewsServiceServer(http, content)
            http.createContext("/") { service.handle(it) }
            http.start()
            return service
        }

        /** Runs the service on its own: NewsServiceServer [port], from the project root. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(start(args.firstOrNull()?.toInt() ?: 8089).baseUrl)
        }
    }
}
