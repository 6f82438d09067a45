/*
 * Result wrapper holding an optional payload and metadata; @Transient keeps throwable out of the
 * JSON that the generated adapter reads and writes.
 */
package com.instacart.shopper.network

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ISResultData<PAYLOAD>(
  val data: PAYLOAD? = null,
  override val meta: ISMeta = ISMeta(),
  @Transient override var throwable: Throwable? = null
) : ISResult<PAYLOAD>() {
  companion object
}
