/*
 * RPC exception with the fixed code "malformed", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class MalformedException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "malformed", error = error)
