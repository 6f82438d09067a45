/*
 * Creates a client for a given Wire Service interface, optionally taking named arguments.
 */
package com.instacart.shopper.rpc

import com.squareup.wire.Service

interface RpcClientProvider {
    fun <Svc : Service> create(serviceClass: Class<Svc>, args: Map<String, Any>? = null): Svc
}
