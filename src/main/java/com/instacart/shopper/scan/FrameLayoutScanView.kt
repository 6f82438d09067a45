/*
 * Hosts the scanner's view in a FrameLayout, replacing any earlier child each time a view is
 * ready.
 */
package com.instacart.shopper.scan

import android.view.View
import android.widget.FrameLayout

internal class FrameLayoutScanView(val frameLayout: FrameLayout) : ScanView {
    override fun onScanViewReady(view: View) {
        frameLayout.removeAllViews()
        frameLayout.addView(view)
    }
}
