package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.lfw.dashboard.PluVerifyComponentFactory

interface PluVerifyComponent {

    /**
     * A parent exposes the factory that creates this component.
     */
    interface Parent {
        fun pluVerifyComponentFactory(): PluVerifyComponentFactory
    }
}
