/*
 * Lets a parent component supply the factory that builds the store status component.
 */
package com.instacart.shopper.store_status

import com.instacart.telvaren.v2.DaggerISAppComponent

interface StoreStatusComponent {
    interface Parent {
        fun storeStatusComponentBuilder(): DaggerISAppComponent.StoreStatusComponentFactory
    }
}
