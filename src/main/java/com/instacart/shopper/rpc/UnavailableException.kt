/*
 * RpcException with code "unavailable", thrown by RpcMethod.parseResponse.
 */
package com.instacart.shopper.rpc

class UnavailableException(
        httpCode: Int,
        error: Error? = null
): RpcException(
        httpCode = httpCode,
        code = "unavailable",
        error = error)
