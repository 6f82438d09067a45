/*
 * Declares the parent contract that supplies the factory CallStoreActivity.inject uses to build
 * its component.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CallStoreComponent {
    interface Parent {
        fun callStoreComponentFactory(): DaggerISAppComponent.CallStoreComponent_799c2891Factory
    }
}
