/*
 * Holds a single untyped client reference and defines no behaviour.
 */
package com.instacart.shopper.location

class LocationClientRouletteImpl(
  val client: Any,
)
