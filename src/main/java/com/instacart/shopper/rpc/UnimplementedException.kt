/*
 * RpcException with code "unimplemented", thrown by RpcMethod.parseResponse.
 */
package com.instacart.shopper.rpc

class UnimplementedException(
        httpCode: Int,
        error: Error? = null
): RpcException(
        httpCode = httpCode,
        code = "unimplemented",
        error = error)
