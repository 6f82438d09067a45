/*
 * Bridges the callback-based marker drawable loader into an RxJava Single. On subscription it
 * builds one result callback bound to the emitter, then starts the load with a size resolved from
 * the context's resources. The Single ends when that callback runs.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.ResolvableMapMarker
import com.instacart.shopper.maps.utilities.views.loadMapMarkerDrawable
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Holds the loader only to reach its themed context and the marker whose image is fetched.
 */
class DefaultLoadMapMarkerImageOnSubscribe(
        val loader: DefaultLoadMapMarkerImage,
        val image: EarningsBatchSummary.Component.Map.Marker.MarkerWithLoadableImage
) : SingleOnSubscribe<ResolvableMapMarker> {
    override fun subscribe(e: SingleEmitter<ResolvableMapMarker>) {
        // The same callback handles both drawable results.
        val onResult = DefaultLoadMapMarkerImageOnResult(image, e)
        // A missing logo URL is passed as an empty string rather than skipping the load; iconSize
        // is a dimension resource id converted to pixels here.
        loader.appContext.loadMapMarkerDrawable(
            image.logoUrl ?: "",
            size = loader.appContext.resources.getDimensionPixelSize(image.iconSize),
            onResult,
            onResult
        )
    }
}
