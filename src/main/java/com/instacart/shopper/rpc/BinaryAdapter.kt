/*
 * Encodes and decodes Wire messages as protobuf binary. The request and response ProtoAdapters are
 * looked up once, at construction, from the adapter names in the WireRpc annotation, and each call
 * reuses them.
 */
package com.instacart.shopper.rpc

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireRpc

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class BinaryAdapter(rpc: WireRpc) : Adapter {
    /**
     * The cast widens the adapter to any Message so the Adapter interface can pass untyped
     * messages through.
     */
    @Suppress("UNCHECKED_CAST")
    val requestAdapter = ProtoAdapter.get(rpc.requestAdapter) as ProtoAdapter<Message<*, *>>

    @Suppress("UNCHECKED_CAST")
    val responseAdapter = ProtoAdapter.get(rpc.responseAdapter) as ProtoAdapter<Message<*, *>>

    override fun adaptRequest(message: Message<*, *>): RequestBody {
        val bytes = requestAdapter.encode(message)
        // Marks the body as application/protobuf.
        return bytes.toRequestBody("application/protobuf".toMediaType())
    }

    override fun adaptResponse(body: ResponseBody): Message<*, *> {
        // Decodes directly from the body's stream rather than from a byte array read in full
        // first.
        return responseAdapter.decode(body.source())
    }
}
