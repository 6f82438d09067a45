/*
 * RPC exception with the fixed code "not_found", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class NotFoundException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "not_found", error = error)
