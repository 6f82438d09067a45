// Stand-in for the scanning SDK's brush drawer of the pick view (a renderer: it draws no highlights): the
// parts it would draw from.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import android.graphics.PointF
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.StyleElementProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories.PickDataProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class BrushDrawer(
    val basicOverlay: BarcodePickBasicOverlay,
    val dataProvider: PickDataProvider,
    val highlightStyle: BarcodePickViewHighlightStyle,
    val captureViewTapProvider: () -> PointF?,
    val params: BrushDrawerParams,
    val styleElementProvider: StyleElementProvider,
) : HighlightDrawer
