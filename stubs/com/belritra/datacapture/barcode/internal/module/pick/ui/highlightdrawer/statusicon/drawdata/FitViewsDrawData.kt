// Stand-in for the scanning SDK's draw data of views fitted to the barcode: a fixed box and the size of
// the view they are drawn in.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata

import com.belritra.datacapture.core.common.geometry.Size2

internal class FitViewsDrawData(
    val square: Size2,
    val viewSize: () -> Size2,
) : StatusIconDrawData
