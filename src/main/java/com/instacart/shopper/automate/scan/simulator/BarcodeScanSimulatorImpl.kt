/*
 * Implements BarcodeScanSimulator, gated entirely on configuration.isDevEnvironment. canSimulate
 * reports that flag. simulateScan opens a new BarcodeInputSheet only when the flag is true and
 * otherwise does nothing.
 */
package com.instacart.shopper.automate.scan.simulator

import androidx.fragment.app.FragmentActivity

import com.instacart.shopper.common.ShoppingConfiguration

/** Simulator that shows a barcode input sheet in dev environments only. */
internal class BarcodeScanSimulatorImpl(
    private val configuration: ShoppingConfiguration,
) : BarcodeScanSimulator {

    override fun canSimulate(): Boolean {
        return configuration.isDevEnvironment
    }

    override fun simulateScan(activity: FragmentActivity) {
        if (configuration.isDevEnvironment) {
            // Each call adds a new sheet instance to the activity's fragment manager under the tag
            // "barcode-input".
            BarcodeInputSheet().show(
                activity.supportFragmentManager,
                "barcode-input"
            )
        }
    }
}
