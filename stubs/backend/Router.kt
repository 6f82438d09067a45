/*
 * Stand-in for the app's backend (see Backend.kt): the router. A handler is registered for a REST
 * method and path pattern ("/batches/{id}.json") or for an RPC ("/package.Service/Method", found
 * from the service's @WireRpc annotation); it answers a Call with a Reply made from the state.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Service
import com.squareup.wire.WireRpc
import java.net.URLDecoder
import kotlin.reflect.KClass

/** One request as the app sent it; the backend keeps every one, so a run can read what was sent. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, List<String>>,
    val body: ByteArray,
    internal val moshi: Moshi,
) {
    /** The path's {names}, set when a route matches. */
    var params: Map<String, String> = emptyMap()
        internal set

    fun param(name: String): String = params.getValue(name)

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    val text: String get() = String(body, Charsets.UTF_8)

    /** The body as a JSON tree (maps, lists, strings, doubles, booleans); an empty body is an empty map. */
    @Suppress("UNCHECKED_CAST")
    fun bodyJson(): Map<String, Any?> =
        if (body.isEmpty()) emptyMap() else moshi.adapter(Any::class.java).fromJson(text) as? Map<String, Any?> ?: emptyMap()

    /** The body read into one of the app's models, with the app's Moshi. */
    fun <T> body(type: Class<T>): T = moshi.adapter(type).fromJson(text)!!

    /** A form-encoded body (or the query, where the body is empty). */
    fun form(): Map<String, String> =
        if (body.isEmpty()) query else parseQuery(text)

    override fun toString() = "$method $path${if (query.isEmpty()) "" else "?$query"}"

    companion object {
        fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}

/** An answer: a status, a content type and the bytes. */
class Reply(val status: Int, val contentType: String, val body: ByteArray) {
    companion object {
        fun empty(status: Int = 204) = Reply(status, "application/json", ByteArray(0))
        fun notFound() = Reply(404, "application/json", ByteArray(0))
    }
}

typealias Handler = Call.() -> Reply

class Router(private val moshi: Moshi) {
    private class Route(val method: String, val pattern: String, val regex: Regex, val names: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: Handler) = add("GET", pattern, handler)
    fun post(pattern: String, handler: Handler) = add("POST", pattern, handler)
    fun put(pattern: String, handler: Handler) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: Handler) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: Handler) = add("DELETE", pattern, handler)

    /** A REST route; {name} matches one path segment (".json" and the like stay outside it). */
    fun add(method: String, pattern: String, handler: Handler) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+?)") { Regex.escape(it) })
        routes += Route(method, pattern, regex, names, handler)
    }

    /**
     * An RPC of [service]'s [method]: the path and both adapters come from its @WireRpc; the
     * handler gets the decoded request and gives the response message, which goes out in the
     * binary form the app's RPC client reads.
     */
    fun <Rq : Message<*, *>, Rs : Message<*, *>> rpc(service: KClass<out Service>, method: String, handler: Call.(Rq) -> Rs) {
        val wireRpc = service.java.methods.first { it.name == method }.getAnnotation(WireRpc::class.java)
        @Suppress("UNCHECKED_CAST") val requestAdapter = ProtoAdapter.get(wireRpc.requestAdapter) as ProtoAdapter<Rq>
        @Suppress("UNCHECKED_CAST") val responseAdapter = ProtoAdapter.get(wireRpc.responseAdapter) as ProtoAdapter<Rs>
        add("POST", wireRpc.path) {
            Reply(200, "application/protobuf", responseAdapter.encode(handler(requestAdapter.decode(body))))
        }
    }

    fun route(call: Call): Reply {
        for (route in routes) {
            if (route.method != call.method) continue
            val match = route.regex.matchEntire(call.path) ?: continue
            call.params = route.names.zip(match.groupValues.drop(1)).toMap()
            // a path that two areas answer: the next one's handler is asked when this one's state doesn't hold it
            val reply = route.handler(call)
            if (reply.status != 404 || reply.body.isNotEmpty()) return reply
        }
        return Reply.notFound()
    }

}

/** The app's REST answer form: the payload under "data" and the HTTP status as meta's code (ISResultData). */
fun Call.data(value: Any?, status: Int = 200): Reply = json(mapOf("data" to value, "meta" to mapOf("code" to status)), status)

/** A JSON answer; app models are written with the app's Moshi, trees as they are. */
fun Call.json(value: Any?, status: Int = 200): Reply {
    val tree = if (value == null || value is Map<*, *> || value is List<*> || value is String || value is Number || value is Boolean) value
    else moshi.adapter(value.javaClass).toJsonValue(value)
    return Reply(status, "application/json", moshi.adapter(Any::class.java).toJson(tree).toByteArray())
}

/** An RPC error as the app's RPC client reads it: a status, a code and the message. */
class RpcFailure(val status: Int, val code: String, message: String?) : RuntimeException(message)
