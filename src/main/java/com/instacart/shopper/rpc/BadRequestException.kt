/*
 * RPC exception with the fixed code "bad_request", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class BadRequestException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "bad_request", error = error)
