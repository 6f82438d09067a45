package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.telvaren.v2.DaggerISAppComponent.WrongItemScanComponent_b1f79446Factory

/**
 * Supplies the factory used to build the wrong item scan component.
 */
interface WrongItemScanComponentParent {
    fun wrongItemScanComponent(): WrongItemScanComponent_b1f79446Factory
}
