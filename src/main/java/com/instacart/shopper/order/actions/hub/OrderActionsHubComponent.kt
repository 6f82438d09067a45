/*
 * Declares what a parent component must expose so the activity can build its own injection
 * component.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.telvaren.v2.DaggerISAppComponent

interface OrderActionsHubComponent {

    interface Parent {
        fun orderActionsHubComponentFactory(): DaggerISAppComponent.OrderActionsHubComponent_d910945dFactory
    }
}
