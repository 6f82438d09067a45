/*
 * RPC exception with the fixed code "internal", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class InternalException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "internal", error = error)
