/*
 * Lets a parent component hand out the Dagger-generated factory for the Shop2Bag component.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.telvaren.v2.DaggerISAppComponent

interface Shop2BagComponent {

    interface Parent {
        fun shop2BagComponent(): DaggerISAppComponent.Shop2BagComponentFactory
    }
}
