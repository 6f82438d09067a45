/*
 * RpcException with code "unknown", thrown by RpcMethod.parseResponse.
 */
package com.instacart.shopper.rpc

class UnknownException(
        httpCode: Int,
        error: Error? = null
): RpcException(
        httpCode = httpCode,
        code = "unknown",
        error = error)
