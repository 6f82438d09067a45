/*
 * Loads a map marker drawable from a url and hands it to a Single subscriber. Both outcomes of the
 * load end the Single with success: on success it gets the drawable in an optional, and on error
 * it gets an empty optional with the placeholder discarded.
 */
package com.instacart.shopper.head.to.store.usecase

import android.graphics.drawable.Drawable
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.head.to.store.impl.R
import com.instacart.shopper.maps.utilities.views.loadMapMarkerDrawable
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class MapMarkerImageSubscribe(
    private val impl: DownloadMapMarkerImageImpl,
    private val url: String,
) : SingleOnSubscribe<ISOptional<Drawable?>> {
    override fun subscribe(emitter: SingleEmitter<ISOptional<Drawable?>>) {
        val context = impl.appContext
        // Pixel size from the dimension resource, converted for screen density.
        val size = context.resources.getDimensionPixelSize(R.dimen.map_marker_size)
        context.loadMapMarkerDrawable(
            data = url,
            size = size,
            onSuccessCallback = { drawable ->
                emitter.onSuccess(ISOptional(drawable))
            },
            onErrorCallback = { placeholder ->
                emitter.onSuccess(ISOptional(null))
            }
        )
    }
}
