/*
 * Throwable carrying a backend error code, title, message and meta.
 */
package com.instacart.shopper.network

class BackendError(
    val errorCode: Int?,
    val backendTitle: String?,
    val backendMessage: String?,
    val meta: ISMeta?
) : Throwable(backendMessage)
