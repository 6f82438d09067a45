// Stand-in for the scanning SDK's brush drawer factory of the pick view.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush

import android.graphics.PointF
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.StyleElementProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories.PickDataProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal object BrushDrawerFactory {
    fun create(
        basicOverlay: BarcodePickBasicOverlay,
        dataProvider: PickDataProvider,
        highlightStyle: BarcodePickViewHighlightStyle,
        captureViewTapProvider: () -> PointF?,
        params: BrushDrawerParams,
        styleElementProvider: StyleElementProvider,
    ): HighlightDrawer = BrushDrawer(
        basicOverlay,
        dataProvider,
        highlightStyle,
        captureViewTapProvider,
        params,
        styleElementProvider,
    )
}
