/*
 * Declares the contract a host implements to supply the bagging component factory.
 */
package com.instacart.shopper.checkout.bagging

import com.instacart.telvaren.v2.DaggerISAppComponent

internal interface BaggingComponent {
    interface Parent {
        fun baggingComponent(): DaggerISAppComponent.BaggingComponentFactory
    }
}
