package com.instacart.shopper.picking.specific.replacement

import com.instacart.telvaren.v2.DaggerISAppComponent.SpecificReplacementComponent_3145d6b1Factory

interface SpecificReplacementComponent {

    interface Parent {
        /**
         * Callers get this screen's component factory from here and do not build it themselves.
         */
        fun specificReplacementComponentFactory(): SpecificReplacementComponent_3145d6b1Factory
    }
}
