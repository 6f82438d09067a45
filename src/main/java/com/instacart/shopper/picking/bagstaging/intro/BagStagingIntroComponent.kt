package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BagStagingIntroComponent {
    /**
     * Whatever implements Parent supplies the factory that builds the intro component.
     */
    interface Parent {
        fun bagStagingIntroComponent(): DaggerISAppComponent.BagStagingIntroComponent_2f14513bFactory
    }
}
