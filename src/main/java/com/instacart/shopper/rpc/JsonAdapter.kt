/*
 * Converts Wire messages to and from JSON with Moshi for one RPC method. The request adapter comes
 * from the method's first parameter type. The response adapter comes from the Java class of the
 * WireRpc's response ProtoAdapter. Both are resolved once, at construction.
 */
package com.instacart.shopper.rpc

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireRpc

import java.lang.reflect.Method

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class JsonAdapter(moshi: Moshi, method: Method, rpc: WireRpc) : Adapter {
    /**
     * first() throws NoSuchElementException if the method takes no parameters.
     */
    val requestAdapter: com.squareup.moshi.JsonAdapter<Message<*, *>> =
            moshi.adapter(method.parameterTypes.first(), Util.NO_ANNOTATIONS)

    val responseAdapter: com.squareup.moshi.JsonAdapter<Message<*, *>> =
            moshi.adapter(ProtoAdapter.get(rpc.responseAdapter).type!!.java, Util.NO_ANNOTATIONS)

    override fun adaptRequest(message: Message<*, *>): RequestBody {
        val json = requestAdapter.toJson(message)
        return json.toRequestBody("application/json".toMediaType())
    }

    override fun adaptResponse(body: ResponseBody): Message<*, *> {
        // fromJson returns null for a JSON null body, and the !! turns that into a
        // NullPointerException.
        return responseAdapter.fromJson(body.source())!!
    }
}
