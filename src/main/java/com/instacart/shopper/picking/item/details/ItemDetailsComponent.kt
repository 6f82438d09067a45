/*
 * Defines the Parent contract through which a component exposes the generated
 * ItemDetailsComponentFactory.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ItemDetailsComponent {

    interface Parent {
        fun itemDetailsComponent(): DaggerISAppComponent.ItemDetailsComponentFactory
    }
}
