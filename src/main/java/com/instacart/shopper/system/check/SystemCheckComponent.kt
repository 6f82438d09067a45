package com.instacart.shopper.system.check

import com.instacart.shopper.log.CompositeTreeRouletteImpl

interface SystemCheckComponent {

  /**
   * Whatever hosts this component implements Parent to supply its factory.
   */
  interface Parent {
    fun systemCheckComponentFactory(): CompositeTreeRouletteImpl
  }
}
