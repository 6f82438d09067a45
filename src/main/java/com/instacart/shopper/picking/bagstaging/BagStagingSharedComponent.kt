/*
 * Declares the parent contract that exposes the generated factory for the bag-staging shared
 * component.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BagStagingSharedComponent {

    interface Parent {
        fun bagStagingSharedComponent(): DaggerISAppComponent.BagStagingSharedComponentFactory
    }
}
