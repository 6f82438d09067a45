package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.shopper.data.delivery.isDeliveryScan
import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.delivering.state.rpc.ext.formattedDisplayNameRichText
import com.instacart.shopper.delivering.state.rpc.ext.getItemScanStep
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.scan.item.missing.impl.R
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class DeliveryScanItemMissingVM(
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("reason") private val reason: DeliveryScanItemMissingRoute.Reason,
    private val omega: OmegaStateTransitioner,
    private val deliveryRepo: OrderDeliveryApi,
    private val currencyUtil: CurrencyUtil,
    private val resources: Resources,
    private val analyticsHandler: DeliveryScanItemMissingAnalyticsHandler,
) : MviVM<MviEvent, MviResult, DeliveryScanItemMissingState, MviEffect>(DeliveryScanItemMissingState()) {

    /**
     * Thrown errors become Error results, which the reducer below turns into error content on the
     * current state.
     */
    override fun errorResult(throwable: Throwable): DeliveryScanItemMissingResult {
        return DeliveryScanItemMissingResult.Error(throwable)
    }

    override fun eventToResults(shared: Observable<MviEvent>): Observable<out MviResult> {
        return Observable.mergeArray(
            shared.ofType(DeliveryScanItemMissingEvent.ScreenLoad::class.java).switchMap {
                // switchMap drops the previous subscription on a repeated ScreenLoad, so only the
                // latest screen details reach the state.
                omega.stateRpcData(GetScreenDetailsResponse::class, false).map { screenDetails ->
                    val reviewSteps =
                        screenDetails.toClientModel().deliveringOptions.reviewSteps
                    val itemScanStep = reviewSteps.getItemScanStep()
                    // Only the first item of the item-scan step is shown; if there is no step, no
                    // item or no finalItem, itemRowSpec stays null.
                    val item = itemScanStep?.items?.firstOrNull()
                    val itemRowSpec =
                        item?.finalItem?.let { finalItem ->
                            finalItem.toFulfillmentItemSpec(
                                util = currencyUtil,
                                size = FulfillmentItemSpec.ImageSize.BIG,
                                titleSpec = item.formattedDisplayNameRichText(resources, finalItem)
                            )
                        }
                    // Both `when` expressions are exhaustive over Reason, so a new reason does not
                    // compile until it gets a title and description here.
                    val title = when (reason) {
                        DeliveryScanItemMissingRoute.Reason.ITEM_MISSING -> R.string.sdsim_title_item_missing
                        DeliveryScanItemMissingRoute.Reason.BARCODE_NOT_WORKING -> R.string.sdsim_title_barcode_not_working
                    }
                    val description = when (reason) {
                        DeliveryScanItemMissingRoute.Reason.ITEM_MISSING -> R.string.sdsim_description
                        // This reason has no description, so the description stays null.
                        DeliveryScanItemMissingRoute.Reason.BARCODE_NOT_WORKING -> null
                    }
                    DeliveryScanItemMissingResult.ScreenLoad(
                        DeliveryScanItemMissingState(
                            isLoading = false,
                            title = ResourceText(title),
                            description = description?.let { ResourceText(it) },
                            itemRowSpec = itemRowSpec,
                        )
                    )
                }
            },
            shared.ofType(DeliveryScanItemMissingEvent.DismissError::class.java).map {
                // A null throwable reduces to a null errorContentSpec, which hides the error
                // content.
                DeliveryScanItemMissingResult.Error(null)
            },
            shared.ofType(DeliveryScanItemMissingEvent.FinishFlow::class.java).switchMap {
                val eventName = when (reason) {
                    DeliveryScanItemMissingRoute.Reason.ITEM_MISSING -> "item_missing.continue_tapped"
                    DeliveryScanItemMissingRoute.Reason.BARCODE_NOT_WORKING -> "barcode_issue.continue_tapped"
                }
                // Analytics fires on every continue tap, before the step update runs and whether
                // or not it succeeds.
                trackDeliveryScanEvent(
                    analyticsHandler.analytics,
                    eventName,
                    analyticsHandler.batchId.value,
                    analyticsHandler.deliveryId,
                    mapOf("is_specific_item_scan" to (orderItemId != -1L)),
                )
                // Marks the delivery scan step as done before finishing the flow
                deliveryRepo.deliveryOnce(deliveryId).map { optional ->
                    optional.value()
                }.toObservable().flatMap {
                    // The first delivery-scan step is marked DONE; Finish is emitted only after
                    // this update completes.
                    updateInstructStepsCompletable(
                        orderDeliveryApi = deliveryRepo,
                        instructSteps = it.clientSettings.instructSteps.nextStep(
                            currentIndex = it.clientSettings.instructSteps.indexOfFirst { step -> step.type.isDeliveryScan() },
                            currentState = StepState.DONE
                        ),
                        deliveryId = deliveryId
                    ).andThen(
                        Observable.just(DeliveryScanItemMissingResult.Effect(DeliveryScanItemMissingEffect.Finish()))
                    )
                }
            },
        )
    }

    /**
     * Only Effect results become one-off effects; concatMap keeps them in order.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        return results.concatMap {
            when (it) {
                is DeliveryScanItemMissingResult.Effect -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        currentState: DeliveryScanItemMissingState,
        result: MviResult,
    ): DeliveryScanItemMissingState {
        val reduced = when (result) {
            is DeliveryScanItemMissingResult.ScreenLoad -> result.state
            is DeliveryScanItemMissingResult.Error -> {
                // Dismissing the error sends DismissError back through processInput, which comes
                // back as Error(null) and clears the spec.
                currentState.copy(errorContentSpec = result.throwable?.toErrorSpec {
                    processInput(DeliveryScanItemMissingEvent.DismissError())
                })
            }
            else -> currentState
        }
        return reduced
    }
}
