/*
 * Holds an optional error code, title and message, each defaulting to null.
 */
package com.instacart.shopper.rpc

data class Error(
    val code: String? = null,
    val title: String? = null,
    val message: String? = null,
)
