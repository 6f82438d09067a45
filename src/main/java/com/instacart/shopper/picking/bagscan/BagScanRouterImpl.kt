/*
 * Decides where bag scanning goes next: either a Route to open, or an omega move to the next
 * state, in which case the Maybe completes with no route. It reads the batch and the first omega
 * meta together and narrows to the deliveries named in that meta. It then picks a branch from the
 * focused delivery's bags, the batch task types, a feature toggle and whether the batch is 3PL.
 */
package com.instacart.shopper.picking.bagscan

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.hasFoundAllBags
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStatePickingUpOrderDelivery
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.orderDeliveries
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class BagScanRouterImpl(
    val batchRepoApi: ISBatchRepoApi,
    val omega: OmegaStateTransitioner,
    // on the ScanningBags screen we move on instead of picking a route
    val screen: ISOptional<OmegaState.Screen>,
    val roulette: BagScanRouterRouletteImpl
) {

  /**
   * A null focusedOrderDeliveryId matches no delivery id, so foundDeliveries and
   * hotItemsDeliveries stay empty and only the later branches apply. All work is subscribed on the
   * io scheduler.
   */
  fun nextScreen(batchId: Long, focusedOrderDeliveryId: Long?): Maybe<Route> {
    if (screen.value == OmegaState.Screen.ScanningBags) {
      // defer keeps omega.move from running until subscription. toMaybe then completes empty, so
      // the caller gets no route.
      return Completable.defer { omega.move(OmegaState.MoveType.NEXT) }
          .toMaybe()
    }

    // Only the first meta emission is taken, so the decision reflects state at subscription time.
    return Single.zip(
        batchRepoApi.batchOnce(batchId, true)
            .map { it.value() },
        omega.meta(OmegaMeta::class)
            .firstOrError()
    ) { batch, meta ->
      batch to meta
    }.flatMapMaybe { (batch, meta) ->
      if ((meta as? OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery)?.isRunnerToDriver == true) {
        return@flatMapMaybe Completable.defer { omega.move(OmegaState.MoveType.NEXT) }
            .toMaybe()
      }
      // Without a delivery-bearing meta, the id list given to orderDeliveries is null. The code
      // logs a warning and carries on rather than failing.
      if (meta !is OmegaMetaWithDeliveries) {
        val team: Team? = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w("BagScanRouter has empty meta with screen [${screen.value}]")
      }
      val deliveries = batch.orderDeliveries((meta as? OmegaMetaWithDeliveries)?.orderDeliveryIds)
      val foundDeliveries = deliveries.filter {
        it.id == focusedOrderDeliveryId && it.bags.isNotEmpty() && !it.bags.hasFoundAllBags()
      }
      val hotItemsDeliveries = deliveries.filter {
        it.id == focusedOrderDeliveryId && it.bags.isEmpty()
      }

      // Example: focused delivery 5 has three bags and hasFoundAllBags() is false, so a ScanBags
      // route is returned for it. The flow checks run in order, so task types containing both
      // picking_up_order_delivery and delivering give SCAN_LOAD_PACKAGE even when the bags are
      // bag-collection or LMD bags.
      foundDeliveries.firstOrNull()?.let { foundDelivery ->
        val type = when {
          batch.taskTypes.orEmpty().containsAll(listOf("picking_up_order_delivery", "delivering")) -> BagScanFlowType.SCAN_LOAD_PACKAGE
          foundDelivery.bags.any { it.isBagCollectionBag() } -> BagScanFlowType.PICKUP_BAG_COLLECTION
          foundDelivery.bags.any { it.isLmdBag() } -> BagScanFlowType.LMD_BAG_SCAN
          else -> BagScanFlowType.PICKUP
        }

        Maybe.just<Route>(
            ScanBags(
                batchId = batch.id,
                deliveryId = foundDelivery.id,
                flow = type,
                omegaScreenKey = screen.value().key
            )
        )
      } ?: if (foundDeliveries.isEmpty() && hotItemsDeliveries.isNotEmpty()) {
        // With the toggle on, a focused delivery without bags is skipped only if no delivery in
        // the batch has bags. Otherwise the shopper is sent to FindBags.
        if (roulette.client.evaluate(FeatureToggle("ent_picking_tools_hot_items_no_bags_enabled")) && !(deliveries.isNotEmpty() && deliveries.any { it.bags.isNotEmpty() })) {
          Completable.defer { omega.move(OmegaState.MoveType.NEXT) }
              .toMaybe()
        } else {
          Maybe.just<Route>(
              Route.Batch.FindBags(batch.id, focusedOrderDeliveryId, screen.value().key)
          )
        }
      } else if (batch.is3plDelivery() && focusedOrderDeliveryId == null) {
        Completable.defer { omega.move(OmegaState.MoveType.NEXT) }
            .toMaybe()
      } else {
        // These lists cover every delivery from the meta, not just the focused one.
        val bagDeliveries = deliveries.filter { it.bags.isNotEmpty() && !it.bags.hasFoundAllBags() }
        val deliveriesWithoutBags = deliveries.filter { it.bags.isEmpty() }

        // The router moves on only when nothing is focused and no delivery is bagless or still
        // missing bags. Any other case opens the intro.
        if (focusedOrderDeliveryId == null && bagDeliveries.isEmpty() && deliveriesWithoutBags.isEmpty()) {
          if (bagDeliveries.isEmpty() && deliveriesWithoutBags.isEmpty()) {
            Completable.defer { omega.move(OmegaState.MoveType.NEXT) }
                .toMaybe()
          } else {
            Maybe.error(IllegalStateException("Invalid BagScanState v2"))
          }
        } else {
          Maybe.just<Route>(BagScanIntro(batchId = batch.id, omegaScreenKey = screen.value().key))
        }
      }
    }.subscribeOn(Schedulers.io())
  }
}
