/*
 * Declares a parent contract that hands out the factory for building the batch offer exclusivity
 * component.
 */
package com.instacart.shopper.batch.offer.exclusivity

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BatchOfferExclusivityComponent {
  fun interface Parent {
    fun batchOfferExclusivityComponentFactory(): DaggerISAppComponent.BatchOfferExclusivityComponent_ebe841f2Factory
  }
}
