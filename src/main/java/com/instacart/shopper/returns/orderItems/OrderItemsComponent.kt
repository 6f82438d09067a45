/*
 * Lets a host component hand OrderItemsActivity its order items component factory.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.telvaren.v2.DaggerISAppComponent

interface OrderItemsComponent {
    interface Parent {
        fun orderItemsComponent(): DaggerISAppComponent.OrderItemsComponentFactory
    }
}
