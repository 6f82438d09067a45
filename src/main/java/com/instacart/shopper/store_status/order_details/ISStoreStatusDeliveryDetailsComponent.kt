/*
 * Declares a Parent contract through which a parent component exposes the factory for the delivery
 * details component.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ISStoreStatusDeliveryDetailsComponent {

    interface Parent {
        fun issStoreStatusDeliveryComponentBuilder(): DaggerISAppComponent.ISStoreStatusDeliveryDetailsComponentFactory
    }
}
