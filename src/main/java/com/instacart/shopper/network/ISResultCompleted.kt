/*
 * Result with no payload, read from a JSON meta object; the throwable is never serialized.
 */
package com.instacart.shopper.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISResultCompleted(
    @Json(name = "meta") override val meta: ISMeta = ISMeta(),
    @Transient override val throwable: Throwable? = null
) : ISResult<Unit>()
