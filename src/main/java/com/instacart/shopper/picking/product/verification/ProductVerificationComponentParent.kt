package com.instacart.shopper.picking.product.verification

/**
 * Implemented by a parent component to expose the ProductVerificationComponent factory.
 */
interface ProductVerificationComponentParent {
  fun productVerificationComponentFactory(): ProductVerificationComponent.Factory
}
