/*
 * Declares the hook through which a parent graph hands out the cancel-order subcomponent factory.
 */
package com.instacart.telvaren.picking.injection

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CancelOrderComponent {
  interface Parent {
    fun cancelOrderComponent(): DaggerISAppComponent.CancelOrderComponent_62fc8029Factory
  }
}
