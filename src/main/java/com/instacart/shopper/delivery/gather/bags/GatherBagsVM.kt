/*
 * Runs the gather-bags screen as an MVI view model. Incoming events are split by type into four
 * result streams. These are merged, folded into screen state, and Effect results are also sent out
 * as one-shot effects. Screen load builds the whole state from the converted screen details:
 * title, instruction, warehouse bag card, sorted item list and footer. The bottom button marks the
 * gather step done and saves the steps before choosing between the scan route and finishing.
 * Errors sit in state.throwable until a RemoveAlert result clears them.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.shopper.data.delivery.isDeliveryScan
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.customerNameWithLastInitial
import com.instacart.shopper.delivering.state.rpc.ext.formattedDisplayNameRichText
import com.instacart.shopper.delivering.state.rpc.ext.sortScannable
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivering.util.WarehouseBagItemSpec
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.gather.bags.impl.R
import com.instacart.shopper.delivery.scan.DeliveryScanRoute
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.toolbar.IdentifierContentSlot
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * The view model starts from a default GatherItemsState, which stays in place until a ScreenLoad
 * result replaces it whole.
 */
class GatherBagsVM(
    val batchId: BatchId,
    @param:Named("order_delivery_id") val deliveryId: Long,
    val deliveryRepo: OrderDeliveryApi,
    val omega: OmegaStateTransitioner,
    val transformer: GatherBagsTransformer,
    val analyticsHandler: GatherBagsAnalyticsHandler
) : MviVM<GatherItemsEvent, GatherItemsResult, GatherItemsState, GatherItemsEffect>(GatherItemsState()) {

    /**
     * Stream failures come back as Error results, and updateStateWithResult keeps them in
     * state.throwable.
     */
    override fun errorResult(e: Throwable): GatherItemsResult {
        return GatherItemsResult.Error(e)
    }

    override fun eventToResults(shared: Observable<GatherItemsEvent>): Observable<out GatherItemsResult> {
        // Because this uses flatMap, each ScreenLoad event opens its own subscription to the
        // screen details, and earlier ones are not cancelled.
        val screenLoad: Observable<GatherItemsResult> = shared.ofType(GatherItemsEvent.ScreenLoad::class.java)
            .flatMap {
                omega
                    .stateRpcData(GetScreenDetailsResponse::class, false)
                    .map { it.toClientModel() }
                    .map { delivery ->
                        val customerNameWithLastName = delivery.customerNameWithLastInitial.orEmpty()
                        // Takes the first review step that is GatherBagsData. When there is none,
                        // desc is null and both instruction and bottomBar fall back to orEmpty.
                        val gatherBagsData = delivery.deliveringOptions.reviewSteps.firstNotNullOfOrNull {
                            it as? DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.GatherBagsData
                        }
                        val desc = gatherBagsData?.view?.description?.toTextSpec()
                        // This builds a fresh state instead of copying the old one, and
                        // updateStateWithResult returns it as is. So every load also drops any
                        // stored throwable.
                        GatherItemsState(
                            title = ResourceTextWithFormatArgs(R.string.gi_title, listOf(customerNameWithLastName)),
                            centreContentSlot = IdentifierContentSlot(delivery.batchRank)
                                .takeIf { delivery.isMultiBatch },
                            instruction = desc.orEmpty(),
                            warehouseBagItems = WarehouseBagItemSpec(
                                line1 = WarehouseBagItemSpec.WarehouseBagItemLine1(
                                    delivery,
                                    com.instacart.shopper.delivering.util.R.string.pu_mwb_bags_title_warehouse
                                ),
                                line2 = WarehouseBagItemSpec.WarehouseBagItemLine2(deliveringOrderDelivery = delivery),
                                warehouseLogo = delivery.warehouse?.logoUrl
                            ),
                            fulfillmentItemSpecs = delivery.deliveringItem.items
                                .sortScannable()
                                .mapNotNull { item ->
                                    item.finalItem?.let { finalItem ->
                                        finalItem.toFulfillmentItemSpec(
                                            transformer.currencyUtil,
                                            null,
                                            null,
                                            FulfillmentItemSpec.ImageSize.SMALL,
                                            titleSpec = item.formattedDisplayNameRichText(
                                                transformer.res,
                                                finalItem
                                            )
                                        )
                                    }
                                },
                            bottomBar = gatherBagsData?.view?.footer?.toTextSpec().orEmpty(),
                        )
                    }
                    .map { GatherItemsResult.ScreenLoad(it) }
                    .doOnNext { analyticsHandler.track("gather_bags.shown") }
            }

        val bottomButtonResult = shared.ofType(GatherItemsEvent.BottomButton::class.java)
            .switchMap {
                val next: Observable<Any> = deliveryRepo
                    .deliveryOnce(deliveryId)
                    .map { it.value() }
                    .toObservable()
                    .flatMap {
                    val delivery: ISOrderDelivery = it
                    val instructSteps = delivery.clientSettings.instructSteps
                    // If no step has type GATHER_ITEMS, the index is -1, and it is passed to
                    // nextStep unchanged.
                    val currentIdx = instructSteps.indexOfFirst { it.type == StepType.GATHER_ITEMS }
                    val newSteps = instructSteps.nextStep(currentIdx, StepState.DONE)
                    // The new steps are emitted only after the save completes, so navigation waits
                    // for it, and a failed save emits no steps.
                    updateInstructStepsCompletable(deliveryRepo, newSteps, deliveryId)
                        .andThen(Observable.just(newSteps))
                }
                // The continue event is tracked once per saved step list, after the save and
                // before the route is chosen.
                next.map { analyticsHandler.track("gather_bags.continue_tapped"); it }
            }
            .map {
                // The stream above was widened to Any, so this cast restores the list of steps
                // that was emitted after saving.
                val next = it as List<DeliveryInstructStep>
                // Continue to the scan screen only when a delivery scan step follows
                val scanStep = next.find { it.type.isDeliveryScan() }
                if (scanStep != null) {
                    return@map GatherItemsResult.Effect(GatherItemsEffect.Navigate(DeliveryScanRoute(batchId.value, deliveryId)))
                }
                return@map GatherItemsResult.Effect(GatherItemsEffect.Finish())
            }

        val changeAlertResult = shared
            .ofType(GatherItemsEvent.RemoveAlert::class.java)
            .map { GatherItemsResult.RemoveAlert() }

        val backAction = shared.ofType(GatherItemsEvent.BackAction::class.java)
            .map {
                analyticsHandler.track("gather_bags.dismiss_tapped")
                GatherItemsResult.Effect(GatherItemsEffect.Finish())
            }

        val results = arrayOf(screenLoad, bottomButtonResult, changeAlertResult, backAction)
        // The merged stream forwards results as they arrive, with no ordering between the four
        // sources.
        return Observable.mergeArray(*results)
    }

    override fun resultsToEffects(shared: Observable<GatherItemsResult>): Observable<GatherItemsEffect> {
        // concatMap keeps effects in result order, and every non-Effect result produces no effect.
        return shared.concatMap { result ->
            when (result) {
                is GatherItemsResult.Effect -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(state: GatherItemsState, result: GatherItemsResult): GatherItemsState {
        // Effect results fall into the else branch, so they leave the state unchanged.
        return when (result) {
            is GatherItemsResult.ScreenLoad -> result.state
            is GatherItemsResult.Error -> state.copy(throwable = result.throwable)
            is GatherItemsResult.RemoveAlert -> state.copy(throwable = null)
            else -> state
        }
    }
}
