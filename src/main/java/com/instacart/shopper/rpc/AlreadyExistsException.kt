/*
 * RPC exception with the fixed code "already_exists", passing the HTTP status and optional Error
 * to RpcException.
 */
package com.instacart.shopper.rpc

class AlreadyExistsException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "already_exists", error = error)
