// Stand-in for the scanning SDK's draw data of the dot-with-icons style: the view context, where the
// capture view was tapped, the style elements and the style.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata

import android.content.Context
import android.graphics.PointF
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.StyleElementProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class DotIconsDrawData(
    val context: Context,
    val captureViewTapProvider: () -> PointF?,
    val styleElementProvider: StyleElementProvider,
    val dotIcons: BarcodePickViewHighlightStyle.DotWithIcons,
) : StatusIconDrawData
