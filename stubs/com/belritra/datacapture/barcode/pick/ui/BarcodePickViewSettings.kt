// Stand-in for the scanning SDK's pick view settings: the smallest highlight in pixels, the icon sizes in
// dp, whether debug information is drawn, the settings of filtered highlights and the offset of the UI
// buttons (none set by default).
package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.core.common.geometry.PointWithUnit

class BarcodePickViewSettings(
    val minimumHighlightWidthPx: Float,
    val minimumHighlightHeightPx: Float,
) {
    var drawDebugInfo: Boolean = false

    var filterHighlightSettings: Any? = null

    var uiButtonsOffset: PointWithUnit? = null

    private var maxIconSizeDp: Int = 48

    private var minIconSizeDp: Int = 16

    fun maxIconSize(): Int = maxIconSizeDp

    fun minIconSize(): Int = minIconSizeDp
}
