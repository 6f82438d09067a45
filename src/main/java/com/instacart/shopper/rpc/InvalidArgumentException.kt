/*
 * RPC exception with the fixed code "invalid_argument", passing the HTTP status and optional Error
 * to RpcException.
 */
package com.instacart.shopper.rpc

class InvalidArgumentException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "invalid_argument", error = error)
