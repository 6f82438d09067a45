package com.instacart.shopper.picking.item.forcemark

import com.instacart.telvaren.v2.DaggerISAppComponent

/**
 * The backticks let the name keep its dollar sign, so references must quote it the same way.
 */
interface `IncorrectItemComponent$Parent` {
    fun incorrectItemComponent(): DaggerISAppComponent.IncorrectItemComponentFactory
}
