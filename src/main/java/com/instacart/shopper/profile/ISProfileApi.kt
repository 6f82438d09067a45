package com.instacart.shopper.profile

import com.instacart.telvaren.v2.model.ISProfilePhoto

/**
 * Only holds the packet type that the profile photo mappers emit.
 */
interface ISProfileApi {
  /**
   * Content of a profile photo request; empty when the photo could not be created.
   */
  class LcePacketProfilePhoto(
    val profilePhoto: ISProfilePhoto? = null
  )
}
