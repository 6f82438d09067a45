package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.telvaren.v2.DaggerISAppComponent.WrongItemScanComponent_b1f79446Factory

interface WrongItemScanComponent {

    /**
     * Supplies the factory used to build the wrong item scan component.
     */
    interface Parent {
        fun wrongItemScanComponent(): WrongItemScanComponent_b1f79446Factory
    }
}
