/*
 * Declares the gather items component; a parent must expose the factory used to create it.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.telvaren.v2.DaggerISAppComponent.GatherItemsComponent_d65b80d3Factory

interface GatherItemsComponent {
    interface Parent {
        fun gatherItemsComponent(): GatherItemsComponent_d65b80d3Factory
    }
}
