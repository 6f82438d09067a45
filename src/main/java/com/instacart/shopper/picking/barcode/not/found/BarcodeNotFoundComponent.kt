package com.instacart.shopper.picking.barcode.not.found

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BarcodeNotFoundComponent {

    interface Parent {
        /**
         * Returns the factory type nested in DaggerISAppComponent, so renaming it there breaks every
         * implementer.
         */
        fun barcodeNotFoundComponentFactory(): DaggerISAppComponent.BarcodeNotFoundComponent_51efc993Factory
    }
}
