/*
 * Declares the incorrect-item component and the parent hook that returns its factory.
 */
package com.instacart.shopper.picking.item.forcemark

import com.instacart.telvaren.v2.DaggerISAppComponent

interface IncorrectItemComponent {

    interface Parent {
        fun incorrectItemComponent(): DaggerISAppComponent.IncorrectItemComponentFactory
    }
}
