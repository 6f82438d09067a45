package com.instacart.shopper.picking.refund.options

import com.instacart.telvaren.v2.DaggerISAppComponent.RefundOptionsComponent_24c4b02eFactory

interface RefundOptionsComponent {

    /**
     * Implemented by the parent component to create the refund options component.
     */
    interface Parent {
        /**
         * The activity casts this factory's iSAppComponentImpl to ISAppComponentImpl.
         */
        fun refundOptionsComponentFactory(): RefundOptionsComponent_24c4b02eFactory
    }
}
