/*
 * Abstract unchecked exception carrying an HTTP status and a code that doubles as its message.
 */
package com.instacart.shopper.rpc

abstract class RpcException(
  val httpCode: Int, code: String?, val error: Error?,
) : RuntimeException(code) {
  val code = code

  fun rpcErrorMessage(): String? {
    return error?.message
  }
}
