package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.view.View
import android.view.ViewGroup
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeoverlay.BarcodeOverlayState

/**
 * Creates an overlay view that matches its parent's size and inserts it
 * as the first child of the owner's root view.
 */
internal class OverlayViewFactory(
    private val owner: IndicatorContext
) : () -> View {
    override fun invoke(): View {
        // Inserting at index 0 places the overlay beneath the root's existing children. Each call
        // creates and adds a new view.
        return BarcodeOverlayState(owner.layerManager.context()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.also { view ->
            owner.layerManager.rootView.addView(view, 0)
        }
    }
}
