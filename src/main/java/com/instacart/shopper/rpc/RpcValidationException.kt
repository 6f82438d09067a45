package com.instacart.shopper.rpc

/**
 * Thrown when validation fails for RPC responses in [ValidationScope].
 *
 * @param message the validation failure message
 * @param context the validation context, prefixed to the message
 */
class RpcValidationException(
    message: String,
    val context: String,
) : RuntimeException("[$context] $message")
