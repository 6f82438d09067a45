package com.instacart.shopper.picking.utils

/** Tracks an item's Electronic Shelf Label's (ESL) flash state. */
enum class EslFlashState {
  /**
   * EslFlashRepositoryImpl publishes every state except this one.
   */
  NOT_AVAILABLE,
  NON_FLASHING,
  ERROR,
  REQUESTING_FLASH,
  FLASHING,
}
