// Stand-in for the scanning SDK's brush drawer parameters: debug views, tap area, icon sizes and padding
// (pixels) and the smallest highlight.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import com.belritra.datacapture.core.common.geometry.Size2

internal data class BrushDrawerParams(
    val debugViews: Boolean,
    val tapArea: Size2,
    val maxIconSize: Int,
    val minIconSize: Int,
    val iconPadding: Int,
    val minHighlightSize: Size2,
)
