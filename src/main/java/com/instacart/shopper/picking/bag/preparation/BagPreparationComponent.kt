package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.picking.p2l.`PickToLightVM$loadEducationCompleted$1$1`

interface BagPreparationComponent {
    interface Parent {
        /**
         * The activity uses the returned object only to reach the app component.
         */
        fun bagPreparationComponentFactory(): `PickToLightVM$loadEducationCompleted$1$1`
    }
}
