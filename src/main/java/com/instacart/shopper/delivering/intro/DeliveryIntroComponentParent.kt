/*
 * Lets a parent component supply the factory that builds the delivery intro component.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.telvaren.v2.DaggerISAppComponent.DeliveryIntroComponentFactory

interface DeliveryIntroComponent {
    interface Parent {
        fun deliveryIntroComponent(): DeliveryIntroComponentFactory
    }
}
