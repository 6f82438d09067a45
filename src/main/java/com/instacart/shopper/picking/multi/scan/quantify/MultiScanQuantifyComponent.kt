package com.instacart.shopper.picking.multi.scan.quantify

import dagger.Subcomponent

@Subcomponent
interface MultiScanQuantifyComponent {

    @Subcomponent.Factory
    abstract class Factory {
        abstract fun create(): MultiScanQuantifyComponent
    }

    /**
     * The enclosing component implements this to hand out the Factory.
     */
    interface Parent {
        fun multiScanQuantifyComponent(): Factory
    }
}
