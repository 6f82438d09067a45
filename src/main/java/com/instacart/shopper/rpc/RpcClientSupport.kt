/*
 * Turns a Wire service interface into a dynamic proxy whose suspend methods become HTTP POSTs
 * through an OkHttp Call.Factory. create validates the interface and builds the proxy, and each
 * RPC call goes to invokeRpc. invokeRpc builds and caches one RpcMethod per reflected Method, with
 * the body adapter chosen by contentType and the URL made from baseUrl plus the @WireRpc path. The
 * call then runs as a suspend function that the OkHttp callback resumes: transport failures come
 * back as an IOException, and responses go to RpcResponseCallback along with the shared error
 * adapter, logger and clock.
 */
package com.instacart.shopper.rpc

import android.os.SystemClock
import com.instacart.shopper.analytics.SystemElapsedRealtimeClock
import com.instacart.shopper.network.logging.RpcLogger
import com.squareup.moshi.Moshi
import com.squareup.wire.Message
import com.squareup.wire.Service
import com.squareup.wire.WireRpc
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

class RpcClientSupport constructor(
  private val callFactory: Call.Factory,
  private val baseUrl: String,
  private val contentType: ContentType,
  private val moshi: Moshi,
  private val logger: RpcLogger,
  private val serviceValidator: ServiceValidator,
  private val clock: SystemElapsedRealtimeClock,
) : RpcClientProvider {
  /**
   * Shared by every proxy this instance creates, so each reflected Method builds its adapter and
   * URL only once, whichever thread calls it.
   */
  private val rpcByMethod = ConcurrentHashMap<Method, RpcMethod>()
  private val errorAdapter: com.squareup.moshi.JsonAdapter<RpcErrorResponse> = moshi.adapter(RpcErrorResponse::class.java)
  /**
   * The reflected invoke of SuspendFunction, the only method that interface declares; calling it
   * reflectively lets invokeRpc pass the proxy's Continuation as the trailing argument that a
   * suspend method takes.
   */
  private val suspendRemover = SuspendFunction::class.java.methods[0]

  override fun <Svc : Service> create(
    service: Class<Svc>,
    requestDataProvider: Map<String, Any>?
  ): Svc {
    serviceValidator.validateInterface(service)
    return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service)) { proxy,
                                                                                    method,
                                                                                    args ->
      // Object, default and static methods are invoked directly; everything else is an RPC.
      if (method.declaringClass === Any::class.java ||
        // Method.isDefault may be unavailable at runtime.
        (try { method.isDefault } catch (e: Throwable) { false }) ||
        Modifier.isStatic(method.modifiers)
      ) {
        // Dispatches to this RpcClientSupport instance rather than to the proxy.
        method.invoke(this, *(args ?: emptyArray()))
      } else {
        try {
          invokeRpc(method, args, requestDataProvider)
        } catch (e: InvocationTargetException) {
          // The reflective call wraps anything thrown synchronously, so the wrapper is unwrapped
          // and callers see the original exception.
          throw e.cause ?: e
        }
      }
    } as Svc
  }

  private fun invokeRpc(method: Method, args: Array<out Any>?, requestDataProvider: Map<String, Any>?): Any {
    val rpc = rpcByMethod[method] ?: run {
      // Throws IllegalStateException for any proxied method without @WireRpc.
      val wireRpc = method.getAnnotation(WireRpc::class.java) ?: error("Method $method is not a Wire RPC")
      val adapter: Adapter = when (contentType) {
        ContentType.JSON -> {
          @Suppress("UNCHECKED_CAST")
          JsonAdapter(moshi, method, wireRpc) as Adapter
        }
        ContentType.BINARY -> BinaryAdapter(wireRpc)
      }
      val url = baseUrl.toHttpUrl().newBuilder().apply {
        // Each slash-separated piece becomes its own encoded segment, so a path such as
        // pkg.Svc/Call appends the segments pkg.Svc and Call to baseUrl.
        wireRpc.path.split("/").forEach { addPathSegment(it) }
      }.build()
      val newInstance = RpcMethod(adapter, callFactory, url, errorAdapter, logger, clock)
      // If another thread cached an instance first, putIfAbsent returns that one and this one is
      // dropped, so all callers share one RpcMethod per Method.
      rpcByMethod.putIfAbsent(method, newInstance) ?: newInstance
    }
    // A proxied suspend RPC receives the request message first and its Continuation last, so args
    // is non-null here.
    val request = args!!.first() as Message<*, *>
    @Suppress("UNCHECKED_CAST")
    val continuation = args.last() as Continuation<Message<*, *>>
    // Runs the suspending call with the continuation handed to the proxy.
    return suspendRemover(object : SuspendFunction {
      override suspend fun invoke(): Any {
        val callId = UUID.randomUUID().toString()
        rpc.logger?.logRequest(rpc.url, request, requestDataProvider.orEmpty())
        // startTime stays null when no clock was supplied, and the response callback receives it
        // as-is.
        val startTime = if (rpc.clock != null) SystemClock.elapsedRealtime() else null
        val body = rpc.adapter.adaptRequest(request)
        val httpRequest = Request.Builder()
          .url(rpc.url)
          .post(body)
          .build()
        val call = rpc.callFactory.newCall(httpRequest)
        return suspendCancellableCoroutine<Message<*, *>> { cont ->
          cont.invokeOnCancellation { call.cancel() }
          call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
              cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
              RpcResponseCallback(rpc, startTime, requestDataProvider.orEmpty(), cont).onResponse(call, response)
            }
          })
        }
      }
    }, continuation)
  }

  private interface SuspendFunction {
    suspend fun invoke(): Any
  }
}
