// Stand-in for the scanning SDK's count toolbar listener: the toolbar's toggles as they change.
package com.belritra.datacapture.barcode.internal.module.count.ui.toolbar

internal interface BarcodeCountToolbarListener {
    fun onShutterStyleChanged(value: Boolean)

    fun onColorSchemeChanged(value: Boolean)

    fun onScanModeChanged(value: Boolean)

    fun onCountModeChanged(value: Boolean)
}
