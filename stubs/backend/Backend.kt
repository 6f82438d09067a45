/*
 * Stand-in for the app's backend, a server that can't be had here; no part of the app. One small
 * HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 on a free port, which the runs and
 * tests start and point the app's base-URL setting at (the custom server, as the server switcher
 * sets it). Its state is the seed the run hands it (State.kt), read with the app's own Moshi; each
 * area's handlers (one file each, under this folder) answer the REST paths and RPCs that the jobs
 * call from that state, with the app's own models and Wire adapters, and change it where the call
 * says so. What the state doesn't hold is an empty list or a 404. Every request is kept, so a run
 * can read what the app sent.
 */
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** One area's handlers, installed on the shared router and state. */
interface Area {
    fun install(router: Router, state: State)
}

class Backend(seed: String, val moshi: Moshi) : AutoCloseable {
    val state = State(moshi, seed)
    val router = Router(moshi)

    /** Every request the app sent, in order. */
    val requests: MutableList<Call> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        AREAS.forEach { it.install(router, state) }
        server.createContext("/") { serve(it) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        server.start()
    }

    /** The base URL to give the app. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The requests to [path] (and [method], if given). */
    fun requests(path: String, method: String? = null): List<Call> =
        requests.filter { it.path == path && (method == null || it.method == method) }

    private fun serve(exchange: HttpExchange) {
        val call = Call(
            method = exchange.requestMethod,
            path = exchange.requestURI.rawPath,
            query = Call.parseQuery(exchange.requestURI.rawQuery),
            headers = exchange.requestHeaders.toMap(),
            body = exchange.requestBody.readBytes(),
            moshi = moshi,
        )
        requests += call
        val reply = try {
            synchronized(state) { router.route(call) }
        } catch (failure: RpcFailure) {
            call.json(mapOf("code" to failure.code, "meta" to mapOf("error_message" to failure.message)), failure.status)
        } catch (t: Throwable) {
            System.err.println("backend: $call failed: $t")
            t.printStackTrace()
            call.json(mapOf("meta" to mapOf("error_message" to t.toString())), 500)
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    override fun close() = server.stop(0)

    companion object {
        /** Each area's handlers. */
        val AREAS: List<Area> = listOf(
            backend.account.AccountHandlers,
            backend.workflow.WorkflowHandlers,
            backend.home.HomeHandlers,
            backend.picking.PickingHandlers,
            backend.checkout.CheckoutHandlers,
            backend.delivery.DeliveryHandlers,
            backend.earnings.EarningsHandlers,
            backend.storeops.StoreOpsHandlers,
            backend.support.SupportHandlers,
        )

        /**
         * The example seed that ships with the stand-in: stubs/backend/example-seed.json, with each
         * area's stubs/backend/<area>/example-seed.json merged in (a list an area shares with another,
         * such as "batches" or "machines", holds both areas' items), found from the working folder up.
         */
        @Suppress("UNCHECKED_CAST")
        fun exampleSeed(): String {
            var dir: File? = File("").absoluteFile
            while (dir != null && !File(dir, "stubs/backend/example-seed.json").exists()) dir = dir.parentFile
            val folder = File(checkNotNull(dir) { "stubs/backend/example-seed.json not found above ${File("").absolutePath}" }, "stubs/backend")
            val json = Moshi.Builder().build().adapter(Any::class.java)
            val seed = json.fromJson(File(folder, "example-seed.json").readText()) as MutableMap<String, Any?>
            folder.listFiles().orEmpty().sorted().map { File(it, "example-seed.json") }.filter { it.exists() }
                .forEach { part -> (json.fromJson(part.readText()) as Map<String, Any?>).forEach { (k, v) -> seed[k] = merged(seed[k], v) } }
            return json.toJson(seed)
        }

        /** Two areas' parts under one key: lists are joined, objects merged key by key; else the later part wins. */
        @Suppress("UNCHECKED_CAST")
        private fun merged(a: Any?, b: Any?): Any? = when {
            a is List<*> && b is List<*> -> a + b
            a is Map<*, *> && b is Map<*, *> -> (a as Map<String, Any?>) + (b as Map<String, Any?>)
            else -> b
        }
    }
}
