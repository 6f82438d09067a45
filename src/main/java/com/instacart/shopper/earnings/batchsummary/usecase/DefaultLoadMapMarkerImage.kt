package com.instacart.shopper.earnings.batchsummary.usecase

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.ResolvableMapMarker
import io.reactivex.rxjava3.core.Single

/**
 * Load an image and present it as a Drawable and pair with a
 * Marker.
 */
class DefaultLoadMapMarkerImage(
        val appContext: ContextThemeWrapper,
) {
    fun execute(marker: EarningsBatchSummary.Component.Map.Marker.MarkerWithLoadableImage): Single<ResolvableMapMarker> =
        Single.create(DefaultLoadMapMarkerImageOnSubscribe(this, marker))
}
