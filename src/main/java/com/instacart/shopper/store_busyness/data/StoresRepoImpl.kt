/*
 * Fetches store markers and single-store info from StoresServiceApi on a coroutine dispatcher and
 * exposes them as RxJava streams. fetchStores first rejects map bounds whose area is too large,
 * then calls the service and turns a cancelled call into an empty result. Any other response goes
 * through updateCacheIfPossibleAndReEmit, which writes the parsed stores into StoresStorage before
 * emitting them with the nearby zone ids. When asked, the storage is cleared before that write.
 * getStoreInfo follows the same call-and-cancellation pattern and hands the optional response to
 * AppQualityAnalyticsImpl.
 */
package com.instacart.shopper.store_busyness.data

import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.app.quality.AppQualityAnalyticsImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.Codeowner_librariesstore_busyness
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreInfoRequest
import instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreInfoResponse
import instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreLocationsRequest
import instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreLocationsResponse
import instacart.fulfillment.public_apis.lfw.stores.v1.StoreMarker
import instacart.fulfillment.public_apis.lfw.stores.v1.StoresServiceApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import java.util.Optional
import java.util.concurrent.CancellationException

class StoresRepoImpl(
    private val storesServiceApi: StoresServiceApi,
    internal val localStorage: StoresStorage,
    internal val idsTransformer: IdsTransformerImpl,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    internal val ioScheduler: Scheduler,
) {

    /**
     * Maps each marker's store_point through toStoreBusynessStore and drops markers with no point,
     * then caches the list on ioScheduler before emitting it. A failed insert is swallowed by
     * onErrorComplete, so the Stores value is emitted whether or not the cache write worked.
     */
    private fun updateCacheIfPossibleAndReEmit(
        response: GetStoreLocationsResponse,
    ): Single<Stores> {
        val stores = response.store_markers.mapNotNullTo(ArrayList<StoreData>()) { storeMarker: StoreMarker ->
            storeMarker.store_point?.toStoreBusynessStore(idsTransformer)
        }
        val zoneIds = response.nearby_zone_ids
        return localStorage.insert(stores)
            .subscribeOn(ioScheduler)
            .onErrorComplete()
            .andThen(Single.just(Stores(stores, zoneIds)))
    }

    fun fetchStores(
        latLngBounds: LatLngBounds,
        warehouseLocationIdsToExclude: Collection<Long>,
        shopperLocation: Location?,
        invalidateLocalStorageCache: Boolean
    ): Maybe<Stores> {
        // Do not fetch for bounds whose approximate area is 100,000 square km or more
        val southWestBounds = latLngBounds.southwest
        val northEastBounds = latLngBounds.northeast

        // Each of these corner points shares one coordinate with the northeast corner, so the
        // distance from northeast to each point measures one side of the box.
        val northWest = LatLng(
            latitude = southWestBounds.latitude,
            longitude = northEastBounds.longitude
        )
        val southEast = LatLng(
            latitude = northEastBounds.latitude,
            longitude = southWestBounds.longitude
        )
        // Multiplies the two side lengths, each divided by 1000. For example, sides of 300,000 and
        // 400,000 give 300 * 400 = 120,000, which reaches the limit and returns an empty Maybe
        // without a network call.
        val distanceBetweenBounds =
            latLngBounds.northeast.distanceTo(northWest) / 1000 * (latLngBounds.northeast.distanceTo(
                southEast
            ) / 1000)
        if (distanceBetweenBounds >= 100000) {
            return Maybe.empty()
        }
        // The call runs on ioCoroutineDispatcher. Wrapping the response in Optional lets a
        // cancelled call produce a value, which downstream turns into an empty Maybe instead of an
        // error.
        return rxSingle(ioCoroutineDispatcher) {
            try {
                Optional.of(
                    storesServiceApi.GetStoreLocations(
                        GetStoreLocationsRequest(
                            com.google.type.LatLng(
                                northEastBounds.latitude,
                                northEastBounds.longitude
                            ),
                            com.google.type.LatLng(
                                southWestBounds.latitude,
                                southWestBounds.longitude
                            ),
                            warehouseLocationIdsToExclude.toList(),
                            shopperLocation?.let {
                                com.google.type.LatLng(
                                    it.latitude,
                                    it.longitude
                                )
                            }
                        )
                    )
                )
            } catch (exception: Throwable) {
                // Coroutine cancellation surfaces as java.util.concurrent.CancellationException,
                // either directly or as the cause. Only that case is logged and becomes
                // Optional.empty; every other failure is rethrown and errors the Single.
                if (exception is CancellationException || exception.cause is CancellationException) {
                    val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    logger.d("Cancellation exception for GetStoreLocations: $exception")
                    Optional.empty<GetStoreLocationsResponse>()
                } else {
                    throw exception
                }
            }
        }.flatMapMaybe { response ->
            if (response.isPresent) {
                val storesResponse = response.get()
                // With invalidateLocalStorageCache set, the cache is cleared first and clear
                // errors are ignored, so old entries are removed before the fresh stores are
                // inserted.
                val single = if (invalidateLocalStorageCache) {
                    localStorage.clear()
                        .onErrorComplete()
                        .andThen(updateCacheIfPossibleAndReEmit(storesResponse))
                } else updateCacheIfPossibleAndReEmit(storesResponse)
                single.toMaybe()
            } else {
                Maybe.empty()
            }
        }
    }

    /**
     * Emits the store info, completes empty if the call was cancelled or the response has no store
     * info or address, and errors on any other
     * failure.
     */
    fun getStoreInfo(warehouseLocationId: Long, shopperLocation: Location?) =
        rxSingle(ioCoroutineDispatcher) {
            try {
                Optional.of(
                    storesServiceApi.GetStoreInfo(
                        GetStoreInfoRequest(
                            shopper_location = shopperLocation?.let {
                                com.google.type.LatLng(
                                    it.latitude,
                                    it.longitude
                                )
                            },
                            accuracy = shopperLocation?.latLonAccuracy ?: 0.0,
                            warehouse_location_id = warehouseLocationId.toInt()
                        )
                    )
                )
            } catch (exception: Throwable) {
                if (exception is CancellationException || exception.cause is CancellationException) {
                    val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    logger.d("Cancellation exception for GetStoreInfo: $exception")
                    Optional.empty<GetStoreInfoResponse>()
                } else {
                    throw exception
                }
            }
        }.flatMapMaybe(AppQualityAnalyticsImpl(this))
}
