/*
 * Places the cards carousel in a RelativeLayout parent below the progress bar view and sets its
 * visibility. In tall layouts it spans the width between horizontal margins and ends above the
 * shutter button. In wide layouts it takes a fixed width, centered horizontally. The sibling views
 * are found through the injected getters by id, and prepareButtonBar is called once the new params
 * are in place.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ABOVE
import android.widget.RelativeLayout.BELOW
import android.widget.RelativeLayout.CENTER_HORIZONTAL
import com.belritra.datacapture.barcode.internal.module.find.ui.LayoutConstants
import com.belritra.datacapture.barcode.internal.module.find.ui.ProgressBarReferenceViewGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.ShouldShowProvider
import com.belritra.datacapture.barcode.internal.module.find.ui.ShutterButtonReferenceViewGetter
import com.belritra.datacapture.barcode.internal.module.ui.viewpositioner.ViewPositioner
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardsCarouselView

internal class CardsCarouselPositioner(
    private val shouldShow: ShouldShowProvider,
    private val shutterButtonReferenceViewGetter: ShutterButtonReferenceViewGetter,
    private val progressBarReferenceViewGetter: ProgressBarReferenceViewGetter,
    private val isTallFormFactor: (parent: RelativeLayout) -> Boolean
) : ViewPositioner {

    private companion object {
        /**
         * Read from LayoutConstants on first use and cached for all instances.
         */
        private val HORIZONTAL_MARGIN: Lazy<Int> = lazy { LayoutConstants.horizontalMargin.value.toInt() }
    }

    /**
     * Casts the view and parent, so other types throw ClassCastException. The sibling ids come
     * from the getters, so those views must share this RelativeLayout for the rules to resolve.
     */
    override fun position(view: View, parent: ViewGroup) {
        val cardsCarouselView = view as CardsCarouselView
        val rootLayout = parent as RelativeLayout

        val viewIsShown = shouldShow()
        val shutterButtonId = shutterButtonReferenceViewGetter().id
        val progressBarId = progressBarReferenceViewGetter().id
        val isTall = isTallFormFactor(rootLayout)

        // MATCH_PARENT in both axes lets the BELOW and ABOVE rules bound the height. In tall
        // layouts, the carousel fills the space between the progress bar and the shutter button,
        // inset by the margins.
        val cardsCarouselLayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        if (isTall) {
            cardsCarouselLayoutParams.addRule(ABOVE, shutterButtonId)
            cardsCarouselLayoutParams.setMargins(
                HORIZONTAL_MARGIN.value, LayoutConstants.verticalMargin.value.toInt(),
                HORIZONTAL_MARGIN.value, LayoutConstants.verticalMargin.value.toInt()
            )
        } else {
            // Wide layouts replace the width with a fixed carouselWidth and use no side margins.
            // The height still runs from below the progress bar to the parent's bottom, less the
            // vertical margins.
            cardsCarouselLayoutParams.width = LayoutConstants.carouselWidth.value.toInt()
            cardsCarouselLayoutParams.setMargins(
                0, LayoutConstants.verticalMargin.value.toInt(),
                0, LayoutConstants.verticalMargin.value.toInt()
            )
            cardsCarouselLayoutParams.addRule(CENTER_HORIZONTAL)
        }
        // Applied in both form factors, so the carousel always starts beneath the progress bar
        // view.
        cardsCarouselLayoutParams.addRule(BELOW, progressBarId)

        // INVISIBLE keeps the carousel's space in the layout, so the placement stays the same when
        // it is shown again.
        cardsCarouselView.visibility = when (viewIsShown) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }

        // applying layout params
        cardsCarouselView.layoutParams = cardsCarouselLayoutParams

        // Called after the new layout params are assigned, so it runs against the final placement.
        cardsCarouselView.prepareButtonBar()
    }
}
