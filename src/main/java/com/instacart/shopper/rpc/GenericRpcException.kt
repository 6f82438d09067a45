/*
 * Unlike the fixed-code exceptions, the caller supplies the code string here, and it may be null.
 */
package com.instacart.shopper.rpc

class GenericRpcException(
    httpCode: Int,
    code: String? = null,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = code, error = error)
