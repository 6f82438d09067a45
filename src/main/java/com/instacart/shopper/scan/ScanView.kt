/*
 * Callback interface that receives the scan View once it is ready.
 */
package com.instacart.shopper.scan

import android.view.View

interface ScanView {
    fun onScanViewReady(scanView: View)
}
