/*
 * Chooses which picking screen to open for an order item that was not found, and launches the
 * batch picking screen. The unfound path loads the item with its replacements and, when enabled,
 * calls getFlashEnabledProducts for the replacement product ids. It then routes to the item detail
 * of the customer's first selected replacement, or to the replacement list. Errors and a missing
 * item on that path yield the replacement list route. The batch picking launch builds the shopping
 * list intent when subscribed, adds batch and delivery extras, starts it on the main thread and
 * shows any error on the activity.
 */
package com.instacart.telvaren.v2.navigation.legacy

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity

import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.picking.item.ItemDetailRoute
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightRepository
import com.instacart.shopper.picking.replacement.list.ReplacementListRoute
import com.instacart.shopper.picking.utils.P2lPreloadInfo
import com.instacart.shopper.picking.utils.PickingUtilRouter
import com.instacart.shopper.shopping.list.ShoppingListRoute

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class PickingUtilRouterImpl(
    val orderItemsRepo: ISOrderItemsRepoApi,
    val p2lRepository: PickToLightRepository,
    val intentProvider: DefaultIntentProvider
) : PickingUtilRouter {

    override fun legacyUnfoundFlowEntryPoint(
        batchId: Long,
        orderDeliveryId: Long,
        orderItemId: Long,
        p2lPreloadInfo: P2lPreloadInfo?
    ): Single<Route.PickingRoute> {
        // The returned Single emits one route. A failure in the lookup, the preload or route
        // building falls back to ReplacementListRoute through onErrorResumeNext, and an empty
        // lookup falls back through defaultIfEmpty.
        return orderItemsRepo.orderItemWithReplacementMaybe(orderItemId)
            .flatMap {
                // Product ids of all replacements, selected or not, are what the preload receives.
                val replacements = it.replacements.allReplacements.map { it.item.productId }
                // Only the first customer-selected replacement is used; with none, routing goes to
                // the replacement list.
                val selected = it.replacements.customerSelectedReplacements.firstOrNull()

                // The preload runs only when preload info is given and its flag is on; otherwise
                // an already completed Completable lets the chain continue at once.
                val preloadEffect = if (p2lPreloadInfo != null && p2lPreloadInfo.isP2lEnabled) {
                    p2lRepository.getFlashEnabledProducts(
                        batchId = batchId,
                        warehousePickupLocationId = p2lPreloadInfo.warehouseLocationId,
                        productIds = replacements
                    )
                } else {
                    Completable.complete()
                }

                // For example, customer selections [A, B] give ItemDetailRoute for A's item, and
                // an empty selection list gives ReplacementListRoute.
                val route: Route.PickingRoute = selected?.let {
                    ItemDetailRoute(
                        batchId = batchId,
                        deliveryId = orderDeliveryId,
                        orderItemId = orderItemId,
                        item = it.item
                    )
                } ?: ReplacementListRoute(
                    batchId = batchId,
                    deliveryId = orderDeliveryId,
                    orderItemId = orderItemId,
                )

                // The route is emitted only after the preload completes; a preload error drops it
                // and reaches the fallback below.
                preloadEffect.andThen(Maybe.just(route))
            }
            .onErrorResumeNext {
                // The error is logged as a warning and replaced by a route, so callers never
                // receive a failure from this chain.
                TimberLogger.w(it, "In-store: find unfound entry point -- fallback to ReplacementListRoute")
                Maybe.just(
                    ReplacementListRoute(
                        batchId = batchId,
                        deliveryId = orderDeliveryId,
                        orderItemId = orderItemId
                    )
                )
            }
            .defaultIfEmpty(
                ReplacementListRoute(
                    batchId = batchId,
                    deliveryId = orderDeliveryId,
                    orderItemId = orderItemId
                )
            )
    }

    override fun showBatchPickingActivity(
        activity: ComponentActivity,
        batchId: Long,
        deliveryId: Long,
        extras: Bundle?
    ): Completable {
        // Deferring builds the intent on each subscription, so an exception from intentFor arrives
        // as an error signal for doOnError instead of a throw at call time. Intent(intent) copies
        // the provider's intent before extras are added. Starting and error display run on the
        // main thread, and the error still reaches the subscriber after it is shown.
        return Single.defer {
                Single.just(
                    intentProvider.intentFor(
                        ShoppingListRoute(
                            batchId = batchId,
                            screenKey = OmegaState.Screen.Picking.key
                        )
                    )
                )
            }
            .map { intent ->
                Intent(intent)
                    .putExtra("batch_id", batchId)
                    .putExtra("order_delivery_id", deliveryId)
                    .putExtra("no_toasts", false)
                    .apply {
                        // Caller extras are merged last, so any key they share with batch_id,
                        // order_delivery_id or no_toasts overrides that value.
                        if (extras != null) {
                            putExtras(extras)
                        }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { intent -> activity.startActivity(intent) }
            .doOnError { err -> activity.showError(err) }
            .ignoreElement()
    }
}
