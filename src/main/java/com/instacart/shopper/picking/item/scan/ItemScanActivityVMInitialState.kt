package com.instacart.shopper.picking.item.scan

import kotlin.jvm.internal.Lambda

/**
 * Produces the starting view state, built as ItemScanViewState(0).
 */
internal class `ItemScanActivityVM$1` : Lambda<ItemScanViewState>(0), () -> ItemScanViewState {

    override fun invoke(): ItemScanViewState {
        return ItemScanViewState(0)
    }

    companion object {
        @JvmField
        val INSTANCE = `ItemScanActivityVM$1`()
    }
}
