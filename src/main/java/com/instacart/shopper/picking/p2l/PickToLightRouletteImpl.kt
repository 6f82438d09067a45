/*
 * Declares a class that exposes a single untyped client property.
 */
package com.instacart.shopper.picking.p2l

class PickToLightRouletteImpl(val client: Any
)
