/*
 * Exposes the factory for the order-item-change Dagger component to whichever parent component
 * implements Parent.
 */
package com.instacart.shopper.picking.item

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ISOrderItemChangeComponent {

  interface Parent {

    fun orderItemChangeComponent(): DaggerISAppComponent.ISOrderItemChangeComponentFactory

  }

}
