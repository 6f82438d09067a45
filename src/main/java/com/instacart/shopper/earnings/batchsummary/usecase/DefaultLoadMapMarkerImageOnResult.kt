/*
 * Adapts a drawable load result into a resolved marker, pairing the given marker with whatever
 * drawable arrived and ending the emitter with success, so a null drawable still succeeds instead
 * of raising an error.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import android.graphics.drawable.Drawable
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.ResolvableMapMarker
import io.reactivex.rxjava3.core.SingleEmitter

internal class DefaultLoadMapMarkerImageOnResult(
    private val marker: EarningsBatchSummary.Component.Map.Marker.MarkerWithLoadableImage,
    private val emitter: SingleEmitter<ResolvableMapMarker>
): (Drawable?) -> Unit {

    /**
     * Invoked with the drawable retrieved.
     */
    override fun invoke(drawable: Drawable?) {
        emitter.onSuccess(ResolvableMapMarker(marker, drawable))
    }
}
