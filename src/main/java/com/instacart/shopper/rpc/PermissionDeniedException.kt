/*
 * RPC exception with the fixed code "permission_denied", passing the HTTP status and optional
 * Error to RpcException.
 */
package com.instacart.shopper.rpc

class PermissionDeniedException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "permission_denied", error = error)
