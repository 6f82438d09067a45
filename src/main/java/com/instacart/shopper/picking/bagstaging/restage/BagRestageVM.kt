/*
 * Runs the bag restage screen as an MVI view model. Load and unassign events become Loading,
 * Content or Error results. Those results update an immutable state and can also produce one-off
 * effects. A loaded batch is turned into one OrderState per order delivery, with bags grouped by
 * location type under localized labels and counts. On the RestageOrderDeliveries screen, unassign
 * moves the omega flow to its next state with the deliveries' ids; on any other screen it
 * unassigns the batch through the repository and then navigates home. Errors from either path are
 * shown once as an error effect.
 */
package com.instacart.shopper.picking.bagstaging.restage

import android.content.res.Resources
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.getAllByType
import com.instacart.shopper.ids.shopper.bag.BagLabelSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.MoveArguments
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.bagstaging.impl.R as BagStagingR
import com.instacart.shopper.picking.utils.metaWithDeliveries
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

/**
 * The view model starts from a default BagRestageState. batchId.value is the key for both the
 * batch fetch and the unassign call.
 */
class BagRestageVM(
    val batchRepo: ISBatchRepoApi,
    val resources: Resources,
    val batchId: BatchId,
    val omega: OmegaStateTransitioner,
    val screen: ISOptional<OmegaState.Screen>
) : MviVM<BagRestageEvent, BagRestageResult, BagRestageState, BagRestageEffect>(
    BagRestageState()
) {

    /**
     * Each event type is handled in its own stream, and the two streams are merged, so a load and
     * an unassign can run at the same time. Inside each stream, switchMap drops the request still
     * in flight when a new event of the same type arrives.
     */
    override fun eventToResults(events: Observable<BagRestageEvent>): Observable<out BagRestageResult> {
        return Observable.mergeArray(
            events.ofType(BagRestageEvent.LoadEvent::class.java)
                .switchMap {
                    val obs = batchRepo.batchOnce(batchId.value, true)
                        .map { it.value() as ISBatch }
                        .map { ISLce.Content(it) }
                    // Loading is emitted first so the state can show progress before the one-shot
                    // fetch finishes. onErrorReturn turns a failure into an Error item instead of
                    // ending the merged event stream.
                    Observable.concat(
                        Observable.just(ISLce.Loading()),
                        obs.toObservable()
                    ).onErrorReturn { ISLce.Error(throwable = it) }
                        .map(BagRestageResult::LoadResult)
                },
            events.ofType(BagRestageEvent.UnassignEvent::class.java)
                .switchMap {
                    // While restaging order deliveries the omega flow moves on instead of unassigning the batch
                    if (screen.value == OmegaState.Screen.RestageOrderDeliveries) {
                        omega.metaWithDeliveries()
                            .flatMap {
                                // The move is followed by Observable.empty(), so this branch never
                                // emits an UnassignResult and isUnassignInProgress stays unchanged.
                                omega.move(OmegaState.MoveType.NEXT,
                                    MoveArguments(
                                        orderDeliveryIds = it.orderDeliveryIds
                                    ))
                                    .andThen(Observable.empty())
                            }
                    } else {
                        // The unassign call carries no value, so toSingleDefault(true) yields
                        // Content(true) once it completes.
                        val obs = batchRepo.unassignBatch(batchId.value)
                            .toSingleDefault(true)
                            .map { ISLce.Content(it) }
                        Observable.concat(
                            Observable.just(ISLce.Loading()),
                            obs.toObservable()
                        ).onErrorReturn { ISLce.Error(throwable = it) }
                            .map(BagRestageResult::UnassignResult)
                    }
                }
        )
    }

    /**
     * With switchMap, a newer result replaces any effect stream still pending. Each branch here
     * emits at most one effect.
     */
    override fun resultsToEffects(results: Observable<BagRestageResult>): Observable<out BagRestageEffect> {
        return results.switchMap {
            when (it) {
                is BagRestageResult.LoadResult -> {
                    // A load's Loading and Content results produce no effect; only an Error
                    // reaches the view, as a one-off.
                    when (it.batch) {
                        is ISLce.Error -> Observable.just(BagRestageEffect.ErrorEffect(it.batch.throwable))
                        else -> Observable.empty()
                    }
                }
                is BagRestageResult.UnassignResult -> {
                    // Loading produces no effect. A successful unassign navigates home with a
                    // localized message unless the screen is RestageOrderDeliveries.
                    when(it.unassigned) {
                        is ISLce.Error -> Observable.just(BagRestageEffect.ErrorEffect(it.unassigned.throwable))
                        is ISLce.Content -> {
                            if (screen.value == OmegaState.Screen.RestageOrderDeliveries) {
                                Observable.empty()
                            } else {
                                Observable.just(
                                    BagRestageEffect.NavigateEffect(
                                        Route.Home(
                                            message = resources.getString(BagStagingR.string.bag_staging_batch_unassigned)
                                        )
                                    )
                                )
                            }
                        }
                        else -> Observable.empty()
                    }
                }
            }
        }
    }

    /**
     * Each result returns a copy of the state, and any field not named in copy keeps its previous
     * value.
     */
    override fun updateStateWithResult(state: BagRestageState, result: BagRestageResult): BagRestageState {
        return when (result) {
            is BagRestageResult.LoadResult -> {
                when (result.batch) {
                    is ISLce.Loading -> state.copy(isLoading = true)
                    is ISLce.Content -> {
                        // For example, an order with two bags of one common type and none of the
                        // others gets one BagItems. It carries that type's label, the is_num_bags
                        // plural for a count of 2, and two BagLabelSpecs.
                        val orders = result.batch.contentPacket.orderDeliveries.map { orderDelivery ->
                            val bagItems = mutableListOf<BagItems>()
                            // Groups follow the order of commonTypes, and a type with no bags is
                            // skipped, so bagItems can be empty.
                            ISBagLocation.BagLocationType.commonTypes.forEach { type ->
                                val locations = type.getAllByType(orderDelivery.bags)
                                if (locations.isNotEmpty()) {
                                    // The label is read from the first location of the group. The
                                    // !! requires that location's type to be non-null, otherwise
                                    // this throws.
                                    val bagLabelRes = locations.first().locationType!!.labelResId
                                    bagItems.add(
                                        BagItems(
                                            name = resources.getString(bagLabelRes),
                                            bagCountStr = resources.getQuantityString(
                                                R.plurals.is_num_bags,
                                                locations.size,
                                                locations.size
                                            ),
                                            bagLabels = locations.map { bagLoc ->
                                                BagLabelSpec(
                                                    locationName = bagLoc.locationName,
                                                    isFound = bagLoc.isFound,
                                                    locationType = bagLoc.locationType,
                                                    index = bagLoc.index
                                                )
                                            }
                                        )
                                    )
                                }
                            }
                            // bagCount is taken from numOfBags on the delivery, not summed from
                            // the grouped locations, so the two can differ.
                            OrderState(
                                bagCode = orderDelivery.deliveryCode,
                                bagCount = orderDelivery.numOfBags,
                                bagItems = bagItems
                            )
                        }
                        // A Content result replaces orderStates as a whole rather than merging
                        // with the previous list.
                        state.copy(isLoading = false, orderStates = orders)
                    }
                    is ISLce.Error -> state.copy(isLoading = false)
                }
            }
            is BagRestageResult.UnassignResult ->{
                // isUnassignInProgress is true only while Loading. Content and Error both clear it.
                state.copy(isUnassignInProgress = result.unassigned is ISLce.Loading)
            }
        }
    }
}
