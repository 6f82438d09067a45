/*
 * RPC exception with the fixed code "deadline_exceeded", passing the HTTP status and optional
 * Error to RpcException.
 */
package com.instacart.shopper.rpc

class DeadlineExceededException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "deadline_exceeded", error = error)
