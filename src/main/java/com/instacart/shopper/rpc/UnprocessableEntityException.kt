/*
 * RpcException with code "unprocessable_entity", thrown by RpcMethod.parseResponse.
 */
package com.instacart.shopper.rpc

class UnprocessableEntityException(
        httpCode: Int,
        error: Error? = null
): RpcException(
        httpCode = httpCode,
        code = "unprocessable_entity",
        error = error)
