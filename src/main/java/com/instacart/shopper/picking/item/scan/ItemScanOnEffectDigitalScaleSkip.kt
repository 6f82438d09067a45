package com.instacart.shopper.picking.item.scan

/**
 * Close action of the digital scales bypass sheet: the barcode scan is skipped and the amount is
 * entered by hand.
 */
internal class ItemScanOnEffectDigitalScaleSkip(
    private val activity: ItemScanActivity
) : (Boolean) -> Unit {
    override fun invoke(isCancel: Boolean) {
        DigitalScalesEnterManuallyToggleAction(activity).invoke(isCancel)
    }
}
