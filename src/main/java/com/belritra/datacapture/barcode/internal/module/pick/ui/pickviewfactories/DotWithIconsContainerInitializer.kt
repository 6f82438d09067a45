/*
 * Builds the StatusIconView for the dot-with-icons highlight style inside a given FrameLayout,
 * acting as a (FrameLayout) -> StatusIconView builder. Each call creates a new behaviour from the
 * dot-icons config and a DotIconsDrawData. Unlike the custom-view builder, there is only one
 * draw-data path.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.DefaultDataCaptureViewWrapper
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.StatusIconBehaviourFactory
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata.DotIconsDrawData
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.StatusIconView
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElement
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElementProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.StyleElementProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class DotWithIconsContainerInitializer(
    private val behaviour: StatusIconBehaviourFactory,
    private val dotIcons: BarcodePickViewHighlightStyle.DotWithIcons,
    private val elementsCache: BarcodePickElementsCache,
    private val context: Context,
    private val wrapper: BarcodePickDataCaptureViewWrapper
) : (FrameLayout) -> StatusIconView {
    override fun invoke(container: FrameLayout): StatusIconView {
        val behaviour = behaviour.create(dotIcons)
        // Tap handling goes through the wrapper, which must be a DefaultDataCaptureViewWrapper.
        // The elements cache must also be a StyleElementProvider, since it supplies the style
        // elements for the dots and icons.
        val drawData = DotIconsDrawData(
            context = context,
            captureViewTapProvider = CaptureViewTapProvider(wrapper as DefaultDataCaptureViewWrapper),
            styleElementProvider = elementsCache as StyleElementProvider,
            dotIcons = dotIcons
        )
        // One elementsCache object serves both as the draw data's style element provider and as
        // the view's element provider, so both read the same cached elements.
        return StatusIconView(
            container = container,
            behaviour = behaviour,
            elementsCache = elementsCache as BarcodePickStyleElementProvider<BarcodePickStyleElement?>,
            config = dotIcons,
            drawData = drawData
        )
    }
}
