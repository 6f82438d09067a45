/*
 * Parent contract that a host component implements to hand out the generated factory for the
 * extra-items component.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CheckoutSelfPaddingExtraItemsComponent {

    interface Parent {
        fun checkoutSelfPaddingExtraItemsComponentFactory(): DaggerISAppComponent.CheckoutSelfPaddingExtraItemsComponentImplFactory
    }
}
