/*
 * RPC exception with the fixed code "internal_server_error", passing the HTTP status and optional
 * Error to RpcException.
 */
package com.instacart.shopper.rpc

class InternalServerErrorException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "internal_server_error", error = error)
