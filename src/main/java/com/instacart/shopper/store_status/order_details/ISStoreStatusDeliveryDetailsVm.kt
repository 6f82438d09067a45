/*
 * Drives the detail screen for one delivery on an MVI base. eventToResults turns screen events
 * into results, updateStateWithResult folds each result into DeliveryDetailsState, and
 * resultsToEffects turns results into one-off effects such as navigation, error display or a
 * customer call. Each network action wraps its outcome in an ISLce: Loading comes first, then
 * Content or Error. These actions are loading the categorized delivery, fetching the batch for a
 * bag edit, and creating a handoff batch. The injected batchId and deliveryId stay fixed, but
 * cancelling reads the delivery id from state, so it needs a completed load first.
 */
package com.instacart.shopper.store_status.order_details

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.PickupCancelOptions
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.state.ISWorkflowStateMachine
import com.instacart.shopper.store_status.ISCategorizedDelivery
import com.instacart.shopper.store_status.StoreStatusAnalyticsImpl
import com.instacart.shopper.store_status.StoreStatusRepo
import com.instacart.shopper.store_status.StoreStatusUseCaseImpl
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

class ISStoreStatusDeliveryDetailsVm(
    val context: ContextThemeWrapper,
    val repo: StoreStatusRepo,
    val useCase: StoreStatusUseCaseImpl,
    val analytics: StoreStatusAnalyticsImpl,
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    val orderDeliveryApi: OrderDeliveryApi
) : MviVM<MviEvent, MviResult, DeliveryDetailsState, MviEffect>(DeliveryDetailsState()) {

    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        // Each event type gets its own branch, and the branches are merged. In the switchMap
        // branches, a repeat event of the same type drops the inner stream still running for the
        // previous one.
        return Observable.mergeArray(
            events.ofType(DeliveryDetailsEvent.LoadEvent::class.java).switchMap {
                // onErrorReturn turns a failure into a single Error item that ends only this inner
                // stream. Without it, the error would reach the merged stream and end every
                // branch.
                val deliveryLce = repo.getLocalAndRemoteCategorizedDelivery(deliveryId)
                    .map<ISLce<ISCategorizedDelivery>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                // withLatestFrom pairs each lce with the first driver value. Any lce emitted
                // before the driver has produced a value is dropped, so the Loading item appears
                // only if the driver is already available when the chain starts.
                Observable.concatArray(
                    Observable.just<ISLce<ISCategorizedDelivery>>(ISLce.Loading()),
                    deliveryLce
                ).withLatestFrom(
                    useCase.driverRepo.singleDriver().toObservable().take(1),
                    BiFunction { lce: ISLce<ISCategorizedDelivery>, driver: ISDriver ->
                        DeliveryDetailsResult.LoadResult(lce, driver)
                    }
                )
            },
            events.ofType(DeliveryDetailsEvent.CallCustomerEvent::class.java)
                .switchMap {
                    // Tracking runs once per event, before the state is read.
                    analytics.analytics.track(AnalyticsEvent("partner_pick.manager_order_details", "call_customer"))
                    // This uses the first state that viewState emits. If no delivery has loaded
                    // yet, the result carries null and resultsToEffects emits no call effect.
                    viewState.take(1).map {
                        val delivery = it.delivery?.deliveryInfo?.delivery
                        DeliveryDetailsResult.CallCustomerResult(delivery)
                    }
                },
            events.ofType(DeliveryDetailsEvent.EditBagsEvent::class.java)
                .switchMap {
                    analytics.trackEditStaging(deliveryId, javaClass.simpleName)
                    // The batch is refetched together with its order items before bag staging
                    // opens. resultsToEffects takes the batch id for the route from this response.
                    val fetchBatch = useCase.batchRepo.sendFetchBatchAndOrderItemsRequest(batchId)
                        .dataOrError()
                        .map<ISLce<ISBatch>> { ISLce.Content(it) }
                    // Here onErrorReturn wraps the whole concat rather than only the request. If
                    // the request fails after Loading, the branch still emits a single Error.
                    Observable.concat(
                        Observable.just<ISLce<ISBatch>>(ISLce.Loading()),
                        fetchBatch.toObservable(),
                    ).onErrorReturn { ISLce.Error(throwable = it) }

                        .map {
                            DeliveryDetailsResult.EditBagsResult(it)
                        }
                },
            events.ofType(DeliveryDetailsEvent.ManualHandoffEvent::class.java)
                .switchMap {
                    analytics.analytics.track(AnalyticsEvent("partner_pick.manager_order_details", "start_handoff"))
                    // new runner_customer batch for this delivery, starting at the store
                    val postBatch = useCase.batchRepo
                        .createBatch(deliveryId, ISBatchType.runner_customer, ISWorkflow.ISWorkflowState.at_store)
                        .map<ISLce<ISBatch>> { ISLce.Content(it) }

                    // Loading sets manualHandoffInProgress in the reducer. Content hands the new
                    // batch to resultsToEffects, which navigates to it.
                    Observable.concat(
                        Observable.just<ISLce<ISBatch>>(ISLce.Loading()),
                        postBatch.toObservable()
                    )
                        .onErrorReturn {
                            ISLce.Error(throwable = it)
                        }.map {
                            DeliveryDetailsResult.ManualHandoffResult(it)
                        }
                },
            events.ofType(DeliveryDetailsEvent.BackClickEvent::class.java)
                .map {
                    // This uses a plain map because there is no async work. Tracking and the
                    // result happen once per click.
                    analytics.analytics.track(AnalyticsEvent("partner_pick.manager_order_details", "return"))
                    DeliveryDetailsResult.BackClickResult()
                },
            events.ofType(DeliveryDetailsEvent.CancelOrder::class.java)
                .switchMap {
                    // The id comes from the loaded delivery in state, not from the injected
                    // deliveryId, which this local shadows. If nothing has loaded yet, the branch
                    // completes without a result.
                    viewState.take(1).flatMap { viewState ->
                        val deliveryId = viewState.delivery?.deliveryInfo?.delivery?.id
                        if (deliveryId != null) {
                            // OrderCancelled is emitted only after cancelDelivery completes.
                            orderDeliveryApi.cancelDelivery(deliveryId, "order_not_picked_up")
                                .andThen(Observable.just<DeliveryDetailsResult>(DeliveryDetailsResult.OrderCancelled()))
                        } else {
                            Observable.empty<DeliveryDetailsResult>()
                        }
                    }
                }
        )
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        // switchMap means a new result stops effects still being produced for the previous one.
        // This matters for the asynchronous intent lookup in the handoff case. The cast requires
        // every incoming result to be a DeliveryDetailsResult.
        return results.switchMap {
            when (val result = it as DeliveryDetailsResult) {
                is DeliveryDetailsResult.LoadResult -> {
                    // Load emits an effect only on Error. Loading and Content are handled purely
                    // through state.
                    when (val lce = result.deliveryLce) {
                        is ISLce.Error -> {
                            Observable.just(DeliveryDetailsEffect.ErrorEffect(lce.throwable))
                        }
                        else -> Observable.empty<DeliveryDetailsEffect>()
                    }
                }
                is DeliveryDetailsResult.CallCustomerResult -> {
                    // A null delivery, meaning nothing was loaded when the event arrived, produces
                    // no effect.
                    when (val o = result.orderDelivery) {
                        null -> Observable.empty<DeliveryDetailsEffect>()
                        else -> Observable.just(DeliveryDetailsEffect.CallCustomerEffect(o))
                    }
                }
                is DeliveryDetailsResult.EditBagsResult -> {
                    when (val lce = result.batchLce) {
                        is ISLce.Error -> {
                            Observable.just(DeliveryDetailsEffect.ErrorEffect(lce.throwable))
                        }
                        is ISLce.Content -> {
                            val batch = lce.contentPacket
                            // The route combines the fetched batch's id with this screen's
                            // injected deliveryId, and opens staging in edit mode.
                            val nav = Route.Picking.BagStaging(
                                batchId = batch.id, deliveryId = deliveryId, isEdit = true,
                            )
                            Observable.just(DeliveryDetailsEffect.EditBagsEffect(nav))
                        }
                        is ISLce.Loading -> {
                            Observable.empty<DeliveryDetailsEffect>()
                        }
                    }
                }
                is DeliveryDetailsResult.BackClickResult -> {
                    Observable.just(DeliveryDetailsEffect.CloseEffect())
                }
                is DeliveryDetailsResult.ManualHandoffResult -> {
                    when (val lce = result.batchLce) {
                        is ISLce.Error -> {
                            Observable.just(DeliveryDetailsEffect.ErrorEffect(lce.throwable))
                        }
                        is ISLce.Content -> {
                            val batch = lce.contentPacket
                            // The intent is resolved from the new batch's current workflow step.
                            // Because the batch was created at_store, navigation starts from that
                            // step, limited to Route.Batch destinations.
                            useCase.workflowStateMachine
                                .getTargetIntent(
                                    batch,
                                    ISWorkflowStateMachine.TargetStep.TARGET_STEP_CURRENT,
                                    Route.Batch::class.java
                                )
                                .toObservable()
                                .map {
                                    DeliveryDetailsEffect.NavigateEffect(intent = it)
                                }
                        }
                        is ISLce.Loading -> {
                            Observable.empty<DeliveryDetailsEffect>()
                        }
                    }
                }
                is DeliveryDetailsResult.OrderCancelled -> {
                    Observable.just(DeliveryDetailsEffect.OrderCancelledEffect())
                }
            }
        }
    }

    /**
     * This is a pure reducer that returns copies of the state. CallCustomer, BackClick and
     * OrderCancelled results reach the else branch and leave state unchanged.
     */
    override fun updateStateWithResult(state: DeliveryDetailsState, result: MviResult): DeliveryDetailsState {
        return when (result) {
            is DeliveryDetailsResult.LoadResult -> {
                when (val lce = result.deliveryLce) {
                    is ISLce.Loading -> {
                        state.copy(isLoading = true)
                    }
                    is ISLce.Content -> {
                        val categorizedDelivery = lce.contentPacket
                        val deliveryInfo = categorizedDelivery.deliveryInfo
                        val batch = deliveryInfo.batch
                        val delivery = deliveryInfo.delivery

                        // Without a batch, deliveryDetails is set to null, so any earlier detail
                        // view state is cleared on reload.
                        val viewState = if (batch != null) {
                            ISStoreStatusDeliveryDetailsViewState.create(
                                context,
                                batch,
                                delivery,
                                deliveryInfo.issues,
                                result.driver
                            )
                        } else {
                            null
                        }


                        val pickupCancelOptions: PickupCancelOptions? = delivery.pickupCancelOptions
                        // Examples: pickupCancelOptions null gives NOT_DISPLAYED. showCancelButton
                        // false gives NOT_DISPLAYED whatever canCancel is. showCancelButton true
                        // with canCancel false gives CANNOT_CANCEL, and with canCancel true gives
                        // CAN_CANCEL.
                        val cancelOrderButtonState = if (pickupCancelOptions != null) {
                            if (pickupCancelOptions.showCancelButton) {
                                if (pickupCancelOptions.canCancel)
                                    CancelOrderButtonState.CAN_CANCEL
                                else
                                    CancelOrderButtonState.CANNOT_CANCEL
                            } else {
                                CancelOrderButtonState.NOT_DISPLAYED
                            }
                        } else {
                            CancelOrderButtonState.NOT_DISPLAYED
                        }

                        // The whole categorized delivery is kept in state. The CallCustomer and
                        // CancelOrder branches later read the delivery and its id from it.
                        state.copy(
                            isLoading = false,
                            title = categorizedDelivery.category,
                            delivery = categorizedDelivery,
                            deliveryDetails = viewState,
                            cancelOrderButtonState = cancelOrderButtonState,
                        )
                    }
                    is ISLce.Error -> {
                        // A failed load only clears the spinner and keeps any delivery shown
                        // before. The error itself is shown through ErrorEffect.
                        state.copy(
                            isLoading = false
                        )
                    }
                }
            }

            is DeliveryDetailsResult.EditBagsResult -> {
                // Bag editing shares the isLoading flag with the load. Whichever of the two
                // finishes last decides whether the spinner shows.
                when (val lce = result.batchLce) {
                    is ISLce.Loading -> {
                        state.copy(
                            isLoading = true
                        )
                    }
                    is ISLce.Content -> {
                        state.copy(
                            isLoading = false
                        )
                    }
                    is ISLce.Error -> {
                        state.copy(
                            isLoading = false
                        )
                    }
                }
            }
            is DeliveryDetailsResult.ManualHandoffResult -> {
                // Handoff uses its own flag, so a reload's isLoading does not interfere with it.
                when (val lce = result.batchLce) {
                    is ISLce.Loading -> {
                        state.copy(
                            manualHandoffInProgress = true
                        )
                    }
                    is ISLce.Content -> {
                        state.copy(
                            manualHandoffInProgress = false
                        )
                    }
                    is ISLce.Error -> {
                        state.copy(
                            manualHandoffInProgress = false
                        )
                    }
                }
            }
            else -> {
                state
            }
        }
    }

}
