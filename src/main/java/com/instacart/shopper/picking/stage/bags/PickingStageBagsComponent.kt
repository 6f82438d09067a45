package com.instacart.shopper.picking.stage.bags

import com.instacart.telvaren.v2.DaggerISAppComponent.PickingStageBagsComponentFactory

interface PickingStageBagsComponent {
    /**
     * Provided by the enclosing graph; the activity's inject() depends on this factory.
     */
    interface Parent {
        fun pickingStageBagsComponentFactory(): PickingStageBagsComponentFactory
    }
}
