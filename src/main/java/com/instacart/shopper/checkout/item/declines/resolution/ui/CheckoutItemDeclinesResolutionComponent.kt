/*
 * Parent contract through which inject gets the factory for the item-declines resolution
 * component.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CheckoutItemDeclinesResolutionComponent {
    interface Parent {
        fun checkoutItemDeclinesResolutionComponentFactory(): DaggerISAppComponent.CheckoutItemDeclinesResolutionComponent_UiFactory
    }
}
