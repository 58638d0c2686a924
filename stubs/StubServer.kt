// StubServer: a small in-memory stand-in for the movie API server that the app talks to
// (the real server can't be reached here). Started by the README command and by tests.
// All state (users, tokens, movies seeded from /movies.json, genres, posters) lives in memory.
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.text.Charsets.ISO_8859_1
import kotlin.text.Charsets.UTF_8

private val json = Moshi.Builder().build().adapter(Any::class.java)
private const val PER_PAGE = 10
private val MOVIE_FIELDS = listOf("title", "poster", "year", "rated", "released", "runtime", "director", "writer",
    "actors", "plot", "country", "awards", "metascore", "imdb_rating", "imdb_votes", "imdb_id")
private val INPUT_FIELDS = setOf("title", "imdb_id", "country", "year", "director", "imdb_rating", "imdb_votes")
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

private class Res(val code: Int, val body: ByteArray, val type: String = "application/json")

private fun res(code: Int, body: Any) = Res(code, json.toJson(body).toByteArray(UTF_8))
private fun msg(code: Int, message: String) = res(code, mapOf("message" to message))

/** A JSON object as a String-keyed map (empty if [a] is not an object). */
private fun obj(a: Any?): MutableMap<String, Any?> =
    (a as? Map<*, *>).orEmpty().entries.associateTo(LinkedHashMap()) { (k, v) -> "$k" to v }

/** Text value of a JSON/form field; whole JSON numbers lose their ".0" (year 1999.0 -> "1999"). */
private fun text(v: Any?): String = when {
    v is Double && v % 1.0 == 0.0 -> v.toLong().toString()
    v is ByteArray -> String(v, UTF_8)
    else -> v?.toString().orEmpty()
}.trim()

/** Parts of a multipart/form-data body by name (file parts included as raw bytes). */
private fun multipart(contentType: String?, body: ByteArray): Map<String, ByteArray> {
    val boundary = contentType?.let { Regex("boundary=\"?([^\";]+)").find(it) }?.groupValues?.get(1) ?: return emptyMap()
    // ISO-8859-1 maps bytes 1:1 to chars, so binary parts survive the string split.
    return String(body, ISO_8859_1).split("--$boundary").mapNotNull { part ->
        val split = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val head = part.substring(0, split)
        val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substring(split + 4).removeSuffix("\r\n").toByteArray(ISO_8859_1)
    }.toMap()
}

private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
    .associate { URLDecoder.decode(it.substringBefore('='), UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), UTF_8) }

class StubServer(val port: Int = 8765, private val tokenTtlSeconds: Long = 3600) {
    private val users = LinkedHashMap<String, Map<String, Any>>() // lower-cased email -> user JSON
    private val passwords = HashMap<String, String>()
    private val accessTokens = HashMap<String, Pair<String, Long>>() // token -> (email key, expiry millis)
    private val refreshTokens = HashMap<String, String>() // token -> email key
    private val movies = mutableListOf<MutableMap<String, Any?>>()
    private val genres: List<Map<String, Any?>>
    private val posters = HashMap<Int, ByteArray>()
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    init {
        val seed = obj(json.fromJson(StubServer::class.java.getResource("/movies.json")!!.readText()))
        genres = (seed["genres"] as List<*>).map { g -> obj(g).also { it["id"] = (it["id"] as Number).toInt() } }
        (seed["movies"] as List<*>).forEach { m -> movies += obj(m).also { it["id"] = (it["id"] as Number).toInt() } }
    }

    fun start(): StubServer = apply {
        val executor = Executors.newCachedThreadPool()
        // Linux JDKs bind with SO_REUSEADDR on, so a test can restart on the same port right away.
        server = HttpServer.create(InetSocketAddress(port), 0).apply {
            this.executor = executor
            createContext("/") { ex -> ex.use { respond(it) } }
            start()
        }
        pool = executor
    }

    fun stop() {
        server?.stop(0); pool?.shutdownNow()
        server = null; pool = null
    }

    /** Every access token issued so far becomes expired; refresh tokens stay valid. */
    @Synchronized fun expireAccessTokens() = accessTokens.replaceAll { _, (email, _) -> email to 0L }

    private fun respond(ex: HttpExchange) {
        val r = try {
            val body = ex.requestBody.readBytes()
            synchronized(this) { route(ex, body) }
        } catch (e: Exception) {
            msg(500, e.toString())
        }
        ex.responseHeaders.set("Content-Type", r.type)
        ex.sendResponseHeaders(r.code, r.body.size.toLong())
        ex.responseBody.write(r.body)
    }

    private fun route(ex: HttpExchange, body: ByteArray): Res {
        val path = ex.requestURI.path.trimEnd('/')
        val params = query(ex.requestURI.rawQuery)
        fun id(pattern: String) = Regex(pattern).matchEntire(path)?.groupValues?.get(1)?.toIntOrNull()
        fun form() = multipart(ex.requestHeaders.getFirst("Content-Type"), body)
        fun jsonBody() = obj(runCatching { json.fromJson(String(body, UTF_8)) }.getOrNull())
        val (movieId, genreId, posterId) = listOf("/api/v1/movies/(\\d+)", "/api/v1/genres/(\\d+)/movies", "/posters/(\\d+)").map(::id)
        val get = ex.requestMethod == "GET"
        val post = ex.requestMethod == "POST"
        return when {
            post && path == "/oauth/token" -> token(form().mapValues { text(it.value) })
            post && path == "/api/v1/register" -> register(jsonBody())
            get && path == "/api/user" -> user(ex)?.let { res(200, it) } ?: unauthenticated()
            get && path == "/api/v1/movies" -> page(movies.filter { m ->
                params["q"]?.let { text(m["title"]).contains(it, ignoreCase = true) } ?: true
            }, params["page"])
            get && path == "/api/v1/genres" -> res(200, genres)
            post && path == "/api/v1/movies" -> if (user(ex) == null) unauthenticated() else
                createMovie(jsonBody(), base64Poster = true)
            post && path == "/api/v1/movies/multi" -> if (user(ex) == null) unauthenticated() else
                createMovie(form(), base64Poster = false)
            get && movieId != null -> movies.find { it["id"] == movieId }?.let { res(200, it) } ?: msg(404, "Movie not found.")
            get && genreId != null -> {
                val genre = genres.find { it["id"] == genreId } ?: return msg(404, "Genre not found.")
                page(movies.filter { (it["genres"] as? List<*>)?.contains(genre["name"]) == true }, params["page"])
            }
            get && posterId != null -> posters[posterId]?.let { bytes ->
                val png = bytes.size > 3 && String(bytes, 1, 3, ISO_8859_1) == "PNG"
                Res(200, bytes, if (png) "image/png" else "image/jpeg")
            } ?: msg(404, "Poster not found.")
            else -> msg(404, "Not found")
        }
    }

    private fun unauthenticated() = msg(401, "Unauthenticated.")

    private fun user(ex: HttpExchange): Map<String, Any>? {
        val header = ex.requestHeaders.getFirst("Authorization") ?: return null
        if (!header.startsWith("Bearer ", ignoreCase = true)) return null
        val (email, expiry) = accessTokens[header.substring(7).trim()] ?: return null
        return if (expiry > System.currentTimeMillis()) users[email] else null
    }

    private fun token(form: Map<String, String>): Res = when (form["grant_type"]) {
        "password" -> {
            val email = form["username"].orEmpty().lowercase()
            if (email in passwords && passwords[email] == form["password"]) issueTokens(email)
            else msg(401, "The user credentials were incorrect.")
        }
        "refresh_token" -> refreshTokens.remove(form["refresh_token"])?.let { issueTokens(it) }
            ?: msg(401, "The refresh token is invalid.")
        else -> msg(400, "Unsupported grant type.")
    }

    private fun issueTokens(email: String): Res {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = email to System.currentTimeMillis() + tokenTtlSeconds * 1000
        refreshTokens[refresh] = email
        return res(200, mapOf("token_type" to "Bearer", "expires_in" to tokenTtlSeconds,
            "access_token" to access, "refresh_token" to refresh))
    }

    private fun register(b: Map<String, Any?>): Res {
        val (email, password, name) = listOf("email", "password", "name").map { text(b[it]) }
        val error = when {
            !EMAIL.matches(email) -> "The email must be a valid email address."
            password.length < 8 -> "The password must be at least 8 characters."
            name.isBlank() -> "The name field is required."
            email.lowercase() in users -> "The email has already been taken."
            else -> null
        }
        if (error != null) return msg(422, error)
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        val user = mapOf("id" to users.size + 1, "name" to name, "email" to email, "created_at" to now, "updated_at" to now)
        users[email.lowercase()] = user
        passwords[email.lowercase()] = password
        return res(201, user)
    }

    /** [input] is a JSON object (poster = Base64 string) or multipart parts (poster = file bytes). */
    private fun createMovie(input: Map<String, Any?>, base64Poster: Boolean): Res {
        val f = INPUT_FIELDS.associateWith { text(input[it]) }
        val error = when {
            listOf("title", "imdb_id", "country").any { f[it]!!.isBlank() } -> "The title, imdb_id and country fields are required."
            !Regex("\\d{4}").matches(f["year"]!!) -> "The year must be a 4-digit number."
            else -> null
        }
        if (error != null) return msg(422, error)
        val poster = input["poster"].let { p ->
            if (!base64Poster) (p as? ByteArray)?.takeIf { it.isNotEmpty() }
            else text(p).takeIf { it.isNotEmpty() }?.let { s ->
                // Accepts plain or data-URI Base64, with or without line breaks.
                runCatching { Base64.getMimeDecoder().decode(s.substringAfter(',')) }.getOrNull()?.takeIf { it.isNotEmpty() }
                    ?: return msg(422, "The poster must be a Base64-encoded image.")
            }
        }
        val id = (movies.maxOfOrNull { it["id"] as Int } ?: 0) + 1
        val movie = linkedMapOf<String, Any?>("id" to id)
        MOVIE_FIELDS.forEach { movie[it] = f[it] ?: "" }
        movie["poster"] = if (poster == null) "" else "http://localhost:${server!!.address.port}/posters/$id"
        movie["genres"] = emptyList<String>()
        movie["images"] = emptyList<String>()
        if (poster != null) posters[id] = poster
        movies += movie
        return res(201, movie)
    }

    private fun page(list: List<Any>, pageParam: String?): Res {
        val page = pageParam?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val from = minOf((page - 1L) * PER_PAGE, list.size.toLong()).toInt()
        return res(200, mapOf("data" to list.drop(from).take(PER_PAGE), "metadata" to mapOf(
            "current_page" to "$page", "per_page" to PER_PAGE,
            "page_count" to (list.size + PER_PAGE - 1) / PER_PAGE, "total_count" to list.size)))
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8765).start()
    println("Stub movie API running at http://localhost:${server.port}/ (Ctrl+C to stop)")
}
