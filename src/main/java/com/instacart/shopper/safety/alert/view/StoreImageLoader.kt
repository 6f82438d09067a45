/*
 * Turns a list of map components into the same components with store icons loaded, fetching each
 * warehouse icon from its URL with Coil. Each warehouse is loaded on the IO dispatcher, cropped to
 * a circle with a ring and a shadow, and rebuilt with the resulting bitmap. Other components, and
 * warehouses without a URL or image, pass through unchanged.
 */
package com.instacart.shopper.safety.alert.view

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.instacart.design.R
import com.instacart.shopper.core.utils.android.SurroundCircleTransformation
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_alertimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.views.ShadowTransformation
import com.instacart.shopper.safety.alert.MapComponent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

/**
 * The context supplies both the dimension resources and the Coil image loader.
 */
class StoreImageLoader(
    @Named("safety-alert-activity") val context: Context,
) {

    fun loadImages(components: List<MapComponent>): Single<List<MapComponent>> =
        Single.defer {
            // flatMap merges the per-item streams, so the collected list follows emission order
            // and may not match input order.
            Observable.fromIterable(components)
                .flatMap { component ->
                    if (component is MapComponent.Warehouse) {
                        loadImage(component)
                    } else {
                        Observable.just(component)
                    }
                }
                .toList()
        }

    private fun loadImage(warehouse: MapComponent.Warehouse): Observable<MapComponent> {
        // Without a URL there is nothing to fetch, so the component is kept as is.
        if (warehouse.iconUrl == null) {
            return Observable.just(warehouse)
        }
        // rxSingle bridges the suspending Coil call into RxJava and runs it on the IO dispatcher.
        return rxSingle(Dispatchers.IO) {
            // Sizes are read in pixels, so the 40pt icon and the 4pt ring scale with screen
            // density.
            val borderWidth = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
            val iconSize = context.resources.getDimensionPixelSize(R.dimen.ds_space_40pt)
            // Circular icon with a surrounding ring and a soft drop shadow
            val request = ImageRequest.Builder(context)
                .data(warehouse.iconUrl)
                .size(iconSize, iconSize)
                .allowHardware(false)
                .transformations(
                    CircleCropTransformation(),
                    SurroundCircleTransformation(borderWidth),
                    ShadowTransformation(0f, 2f, 8, 0x29000000),
                )
                .target(
                    onError = {
                        val team: Team? = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e("Unable to load icon: ${warehouse.iconUrl}")
                    },
                    onSuccess = {
                        val team: Team? = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.d("Icon loaded: ${warehouse.iconUrl}")
                    },
                )
                .build()
            // execute suspends until the request finishes, and the target callbacks only log; the
            // result is mapped to a component below.
            Coil.imageLoader(context).execute(request)
        }.flatMapObservable { result ->
            result.drawable?.toBitmap()?.let { bitmap ->
                Observable.just<MapComponent>(
                    MapComponent.Warehouse(
                        warehouse.location,
                        warehouse.iconUrl,
                        bitmap,
                    ),
                )
            } ?: Observable.just<MapComponent>(warehouse)
        }
    }
}
