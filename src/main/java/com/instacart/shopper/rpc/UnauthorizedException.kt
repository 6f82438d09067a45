/*
 * RpcException with code "unauthorized", thrown by RpcMethod.parseResponse.
 */
package com.instacart.shopper.rpc

class UnauthorizedException(
        httpCode: Int,
        error: Error? = null
): RpcException(
        httpCode = httpCode,
        code = "unauthorized",
        error = error)
