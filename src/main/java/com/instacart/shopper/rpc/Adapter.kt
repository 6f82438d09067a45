/*
 * Defines how a Wire protobuf message becomes an OkHttp request body and how a response body
 * becomes a message.
 */
package com.instacart.shopper.rpc

import com.squareup.wire.Message

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface Adapter {
    fun adaptRequest(message: Message<*, *>): RequestBody

    fun adaptResponse(body: ResponseBody): Message<*, *>
}
