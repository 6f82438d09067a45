/*
 * RpcException with code "unauthenticated", thrown by RpcMethod.parseResponse.
 */
package com.instacart.shopper.rpc

class UnauthenticatedException(
        httpCode: Int,
        error: Error? = null
): RpcException(
        httpCode = httpCode,
        code = "unauthenticated",
        error = error)
