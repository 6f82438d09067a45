/*
 * RPC exception with the fixed code "canceled", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class CanceledException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "canceled", error = error)
