/*
 * Returns the single cards carousel view given at construction for any context passed, so every
 * call shares that instance.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardsCarouselView

internal class CardsCarouselViewProvider(
    private val cardsCarouselView: CardsCarouselView
): Function1<Context, CardsCarouselView> {
    override fun invoke(context: Context): CardsCarouselView {
        return cardsCarouselView
    }
}
