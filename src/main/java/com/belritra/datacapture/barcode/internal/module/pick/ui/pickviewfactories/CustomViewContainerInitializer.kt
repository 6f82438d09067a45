/*
 * Builds the StatusIconView used for the custom-view highlight style inside a given FrameLayout.
 * It implements the (FrameLayout) -> StatusIconView function type, so it can be passed wherever
 * such a builder is expected. Each call creates a fresh behaviour and fresh draw data.
 * customView.fitViewsToBarcode picks how views are placed: fixed squares sized from the minimum
 * highlight settings, or positions read from the elements cache.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.DefaultDataCaptureViewWrapper
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.StatusIconBehaviourFactory
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata.ElementsCacheDrawData
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata.FitViewsDrawData
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata.StatusIconDrawData
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.StatusIconView
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElement
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElementProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.LockedPickElementsCache
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings
import com.belritra.datacapture.core.common.geometry.Size2

internal class CustomViewContainerInitializer(
    private val behaviour: StatusIconBehaviourFactory,
    private val customView: BarcodePickViewHighlightStyle.CustomView,
    private val elementsCache: BarcodePickElementsCache,
    private val settings: BarcodePickViewSettings,
    private val wrapper: BarcodePickDataCaptureViewWrapper
) : (FrameLayout) -> StatusIconView {
    override fun invoke(container: FrameLayout): StatusIconView {
        // The local behaviour shadows the factory property; a new behaviour is created on each
        // invoke, so views built for different containers do not share it.
        val behaviour = behaviour.create(customView)
        // When the views fit to the barcode, the square is the minimum highlight width×height and
        // the size comes from the wrapper. Otherwise positions come from the locked elements
        // cache. Both branches require the wrapper to be a DefaultDataCaptureViewWrapper, or the
        // cast throws.
        val drawData: StatusIconDrawData = if (customView.fitViewsToBarcode) {
            FitViewsDrawData(
                square = Size2(
                    settings.minimumHighlightWidthPx,
                    settings.minimumHighlightHeightPx
                ),
                viewSize = ViewSizeProvider(wrapper as DefaultDataCaptureViewWrapper)
            )
        } else {
            // This branch also requires elementsCache to be a LockedPickElementsCache at runtime.
            ElementsCacheDrawData(
                elementsCache as LockedPickElementsCache,
                ViewPositionProvider(wrapper as DefaultDataCaptureViewWrapper)
            )
        }
        // The same elementsCache object is passed again as the view's element provider; the
        // generic type argument of this cast is not checked at runtime.
        return StatusIconView(
            container = container,
            behaviour = behaviour,
            elementsCache = elementsCache as BarcodePickStyleElementProvider<BarcodePickStyleElement?>,
            config = customView,
            drawData = drawData
        )
    }
}
