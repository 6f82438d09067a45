/*
 * Parent is a single-method interface that supplies the ActiveDeliveryComponent_4fc16c64Factory to
 * whatever holds a Parent.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.telvaren.v2.DaggerISAppComponent.ActiveDeliveryComponent_4fc16c64Factory

interface ActiveDeliveryComponent {

    fun interface Parent {
        fun activeDeliveryComponent(): ActiveDeliveryComponent_4fc16c64Factory
    }
}
