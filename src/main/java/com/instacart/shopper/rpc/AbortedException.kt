/*
 * RPC exception with the fixed code "aborted", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class AbortedException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "aborted", error = error)
