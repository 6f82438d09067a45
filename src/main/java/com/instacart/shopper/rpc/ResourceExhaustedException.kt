/*
 * RPC exception with the fixed code "resource_exhausted", passing the HTTP status and optional
 * Error to RpcException.
 */
package com.instacart.shopper.rpc

class ResourceExhaustedException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "resource_exhausted", error = error)
