package com.instacart.shopper.picking.item.scan

import kotlin.jvm.internal.Lambda

/**
 * Produces the starting view state, a default ItemScanViewState.
 */
internal class `ItemScanActivityVM$1` : Lambda<ItemScanViewState>(0), () -> ItemScanViewState {

    override fun invoke(): ItemScanViewState {
        return ItemScanViewState()
    }

    companion object {
        @JvmField
        val INSTANCE = `ItemScanActivityVM$1`()
    }
}
