/*
 * RPC exception with the fixed code "bad_route", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class BadRouteException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "bad_route", error = error)
