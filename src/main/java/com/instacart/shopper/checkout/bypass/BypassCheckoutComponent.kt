/*
 * Declares the Parent contract, which hands out the factory for the bypass checkout component.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BypassCheckoutComponent {

    interface Parent {
        fun bypassCheckoutComponent(): DaggerISAppComponent.BypassCheckoutComponentFactory
    }

}
