package com.instacart.shopper.ids.shopper

import com.instacart.shopper.location.LocationRouletteImpl

interface ShopperIDSComponent {

  interface Parent {
    /**
     * Parent implementers must supply this LocationRouletteImpl instance.
     */
    fun idsComponent(): LocationRouletteImpl
  }
}
