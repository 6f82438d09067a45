package com.instacart.shopper.picking.item.add

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ItemAddComponent {
    interface Parent {
        /**
         * Returns the builder of the item-add screen's component; that is all a Parent must expose.
         */
        fun itemAddComponent(): DaggerISAppComponent.ItemAddComponentBuilder
    }
}
