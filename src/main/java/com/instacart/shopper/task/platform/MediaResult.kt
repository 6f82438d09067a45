/*
 * Pairs captured bytes with a media type whose MIME string goes to the service.
 */
package com.instacart.shopper.task.platform

import okio.ByteString

data class MediaResult(
    val data: ByteString,
    val mediaType: MediaType
) {
  enum class MediaType(val type: String) {
    Image("image/jpeg")
  }
}
