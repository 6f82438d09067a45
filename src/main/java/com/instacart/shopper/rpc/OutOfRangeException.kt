/*
 * RPC exception with the fixed code "out_of_range", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class OutOfRangeException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "out_of_range", error = error)
