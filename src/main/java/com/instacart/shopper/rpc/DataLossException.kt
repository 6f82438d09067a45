/*
 * RPC exception with the fixed code "dataloss", passing the HTTP status and optional Error to
 * RpcException.
 */
package com.instacart.shopper.rpc

class DataLossException(
    httpCode: Int,
    error: Error? = null,
) : RpcException(httpCode = httpCode, code = "dataloss", error = error)
