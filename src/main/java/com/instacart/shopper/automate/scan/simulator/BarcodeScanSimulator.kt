package com.instacart.shopper.automate.scan.simulator

import androidx.fragment.app.FragmentActivity

// -- BARCODE SCANNING -- //

/**
 * Barcode simulation API for scanning barcodes.
 */
public interface BarcodeScanSimulator {

    /** Validates that this simulator can be used or not. This only checks if dev or not right now. */
    public fun canSimulate(): Boolean

    /** Simulates a barcode scan. */
    public fun simulateScan(activity: FragmentActivity)
}
