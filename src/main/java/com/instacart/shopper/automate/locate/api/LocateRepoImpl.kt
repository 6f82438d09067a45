/*
 * Looks up where inventory items are stored by barcode and caches the mapped results for readers.
 * searchInventoryItemLocations checks a feature toggle, calls the locate service on the IO
 * dispatcher, maps each response entry into app models and pushes the list into a behavior relay,
 * which observeInventoryItemLocations reads. Each completed search replaces the cached list.
 */
package com.instacart.shopper.automate.locate.api

import android.graphics.Color
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.automate.extensions.toDate
import com.instacart.shopper.automate.locate.LocateRouletteImpl
import com.instacart.shopper.data.wms.InventoryItem
import com.instacart.shopper.data.wms.InventoryItemLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.instacart.shopper.rpc.toIntColor
import com.jakewharton.rxrelay3.BehaviorRelay
import instacart.fulfillment.public_apis.wms.locate.v1.LocateServiceApi
import instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class LocateRepoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val locateServiceApi: LocateServiceApi,
    private val locateRoulette: LocateRouletteImpl
) : LocateRepo {

    /**
     * Starts empty and replays only the most recent list to each new subscriber.
     */
    private val inventoryItemLocationsRelay = BehaviorRelay.create<List<InventoryItemLocation>>()

    override fun observeInventoryItemLocations(): ObservableElementAtMaybe<List<InventoryItemLocation>> {
        // Emits the element at index 0 and completes: the cached list if one exists, otherwise the
        // first list accepted later, so each subscription yields a single list, not later updates.
        return ObservableElementAtMaybe(inventoryItemLocationsRelay, 0L)
    }

    override fun searchInventoryItemLocations(barcode: String): Completable {
        val roulette = locateRoulette

        // When the toggle evaluates true, the search is skipped and the cached list stays
        // unchanged.
        return if ((roulette.client as RouletteClient).evaluate(
                FeatureToggle("fulfillment_applications_disable_search_inventory_item_locations")
            )
        ) {
            Completable.complete()
        } else {
            // Any error thrown by the call or the mapping fails the Completable before the relay
            // is updated.
            rxCompletable(ioDispatcher) {
                val request = SearchInventoryItemLocationsRequest(barcode)
                val response = locateServiceApi.SearchInventoryItemLocations(request)

                val itemLocations = response.item_locations.map {
                    // Missing nested fields become null; the image falls back to large_image_url
                    // when the primary URL is blank, a missing color becomes white, and the name
                    // repeats the location code.
                    InventoryItemLocation(
                        product = it.product?.let { product ->
                            ProductDetails(
                                displayName = product.display_name,
                                displaySize = product.display_size,
                                imageUrl = product.primary_image_url.ifBlank { product.large_image_url }
                            )
                        },
                        location = it.location?.let { location ->
                            ProductLocation(
                                code = location.location_code,
                                color = location.color_value?.toIntColor() ?: Color.WHITE,
                                name = location.location_code
                            )
                        },
                        inventoryItem = it.inventory_item?.let { item ->
                            InventoryItem(
                                retailerId = item.retailer_id,
                                sku = item.sku
                            )
                        },
                        quantity = it.quantity,
                        expirationDates = it.expiration_dates.map { date -> date.toDate() }
                    )
                }

                // An empty response stores an empty list rather than keeping the previous one.
                inventoryItemLocationsRelay.accept(itemLocations)
            }
        }
    }
}
