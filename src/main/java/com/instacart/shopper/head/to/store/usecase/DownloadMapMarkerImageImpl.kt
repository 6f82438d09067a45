package com.instacart.shopper.head.to.store.usecase

import android.graphics.drawable.Drawable
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Single

/**
 * MapMarkerImageSubscribe reads appContext from here to load marker drawables.
 */
public class DownloadMapMarkerImageImpl(
    internal val appContext: ContextThemeWrapper,
) {
    /**
     * Loads the marker image at url; a failed load gives an empty optional.
     */
    fun downloadMapMarker(url: String): Single<ISOptional<Drawable?>> =
        Single.create(MapMarkerImageSubscribe(this, url))
}
