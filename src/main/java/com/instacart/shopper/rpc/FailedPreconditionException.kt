/*
 * RPC exception with the fixed code "failed_precondition", passing the HTTP status and optional
 * Error to RpcException.
 */
package com.instacart.shopper.rpc

class FailedPreconditionException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "failed_precondition", error = error)
