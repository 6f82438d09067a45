/*
 * Translates each OrderDetailsResult into zero or more one-shot OrderDetailsEffect values: errors,
 * navigation, toasts, reloads, closing and calling. Most branches only inspect the result's ISLce,
 * where Loading gives no effect and Error gives an ErrorEffect carrying the throwable. Some
 * branches also act on the view model when apply runs rather than when the returned stream is
 * subscribed: they track analytics and set editStagingLaunched.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.analytics.structured.StructuredEventManagerOrderDetailsManualBatchAssignmentCompleted
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.bag.preparation.BagPreparationNavigationData
import com.instacart.shopper.picking.bag.preparation.BagPreparationRoute
import com.instacart.shopper.store_status.order_details.OrderDetailsEffect.CallCustomerEffect
import com.instacart.shopper.store_status.order_details.OrderDetailsEffect.CancelOrderEffect
import com.instacart.shopper.store_status.order_details.OrderDetailsEffect.CloseEffect
import com.instacart.shopper.store_status.order_details.OrderDetailsEffect.EditBagsEffect
import com.instacart.shopper.store_status.order_details.OrderDetailsEffect.ErrorEffect
import com.instacart.shopper.store_status.order_details.OrderDetailsEffect.ReloadEffect
import com.instacart.shopper.store_status.order_details.OrderDetailsEffect.ShowToastEffect
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ResultsToEffects(
        private val vm: OrderDetailsVm
): Function<OrderDetailsResult, ObservableSource<OrderDetailsEffect>> {
    override fun apply(t: OrderDetailsResult): ObservableSource<OrderDetailsEffect> {
        return when(t) {
            is OrderDetailsResult.LoadResult -> {
                // A load in progress or a successful load needs no one-off effect; only a failure
                // surfaces as ErrorEffect.
                when (t.detailViewResponseLce) {
                    is ISLce.Content, is ISLce.Loading -> Observable.empty()
                    is ISLce.Error -> Observable.just(ErrorEffect(t.detailViewResponseLce.throwable))
                }
            }

            is OrderDetailsResult.BackClickResult -> {
                Observable.just(CloseEffect())
            }

            is OrderDetailsResult.CallCustomerResult -> {
                // When the result carries no delivery to call, nothing is emitted.
                t.orderDelivery
                        ?.let { orderDelivery ->
                            Observable.just(CallCustomerEffect(orderDelivery))
                        }
                        ?: Observable.empty()
            }

            is OrderDetailsResult.ManualHandoffResult -> {
                when(t.batchLce) {
                    is ISLce.Loading -> Observable.empty()
                    is ISLce.Error -> Observable.just(ErrorEffect(t.batchLce.throwable))
                    is ISLce.Content -> {
                        val batch = t.batchLce.contentPacket
                        // The workflow state machine picks the next route from the created batch's
                        // type, workflow state, id and task types, and that route becomes a
                        // NavigateEffect.
                        vm.iSWorkflowStateMachine
                                .target(
                                        type = batch.batchType,
                                        currentState = batch.workflow.state,
                                        batchId = batch.id,
                                        taskTypes = batch.taskTypes
                                )
                                .toObservable()
                                .map(RouteToNavigateEffect)
                    }
                }
            }

            is OrderDetailsResult.EditBagsResult -> {
                val navData = t.navigationData
                // This return leaves apply itself, so a missing batch id means no navigation, no
                // staging analytics and no flag change.
                val batchId = navData.orderBatchId?.toLong() ?: return Observable.empty()
                val deepLink = navData.deepLink

                // A deep link marks this as edit staging: the view model flag is set and the
                // runner batch and delivery ids go into the effect; without a deep link both ids
                // stay null.
                val showingStaging = deepLink != null
                if (showingStaging) {
                    vm.editStagingLaunched = true
                }

                // Route priority is the deep link first, then bag preparation when
                // showPrepareBagsButton is true, otherwise bag staging. For example, a null
                // deepLink with showPrepareBagsButton false gives BagStaging(batchId, deliveryId,
                // true).
                val route = deepLink?.let { Route.DeepLink(it) }
                        ?: if (navData.showPrepareBagsButton) {
                            BagPreparationRoute(
                                BagPreparationNavigationData(
                                    batchId = batchId,
                                    hideReportPrinterIssue = navData.hideReportPrinterIssue,
                                    shouldSeparateHotItems = navData.shouldSeparateHeatedItems,
                                    warehouseLocationId = navData.warehouseLocationId,
                                    deliveryId = vm.deliveryId,
                                ),
                            )
                        } else Route.Picking.BagStaging(batchId, vm.deliveryId, true)

                // Tracked on every path that reaches this point, including those without a deep
                // link.
                vm.analytics.trackEditStaging(vm.deliveryId, OrderDetailsVm::class.java.simpleName)
                val editStagingRunnerBatchId = if (showingStaging) vm.runnerBatchId else null
                val editStagingDeliveryId = if (showingStaging) vm.deliveryId else null

                Observable.just(
                        EditBagsEffect(
                        route = route,
                        isEditStaging = showingStaging,
                        batchId = editStagingRunnerBatchId,
                        deliveryId = editStagingDeliveryId,
                    )
                )
            }

            is OrderDetailsResult.CancelOrderResult -> {
                // Only a completed cancel produces CancelOrderEffect.
                when(t.cancelLce) {
                    is ISLce.Loading -> Observable.empty()
                    is ISLce.Error -> Observable.just(ErrorEffect(t.cancelLce.throwable))
                    is ISLce.Content -> Observable.just(CancelOrderEffect())
                }
            }

            is OrderDetailsResult.ShowSheetResult -> {
                // Showing, selecting and dismissing the device sheet produce no effect in this
                // mapper.
                Observable.empty()
            }

            is OrderDetailsResult.SelectDeviceResult -> {
                Observable.empty()
            }

            is OrderDetailsResult.DismissSheetResult -> {
                Observable.empty()
            }

            is OrderDetailsResult.AssignDeviceResult -> {
                when(t.assignDeviceResponseLce) {
                    is ISLce.Loading -> {
                        // Do nothing
                        Observable.empty()
                    }
                    is ISLce.Error -> {
                        Observable.just(ErrorEffect(t.assignDeviceResponseLce.throwable))
                    }
                    is ISLce.Content -> {
                        // Only ERROR and SUCCESS report analytics and trigger a reload; a
                        // replacement warning or an unknown result emits nothing.
                        when(t.assignDeviceResponseLce.contentPacket.result) {
                            DeviceAssignmentResult.ERROR -> {
                                // A shopper id that is not numeric, such as "abc", is reported as
                                // 0 instead of throwing.
                                val shopperId = t.selectedDevice.shopperId.toLongOrNull() ?: 0L
                                // The last argument records whether the assignment succeeded:
                                // false here and true in the SUCCESS branch.
                                vm.analytics.analytics.trackEvent(
                                        StructuredEventManagerOrderDetailsManualBatchAssignmentCompleted(vm.deliveryId, shopperId, false)
                                )
                                val message = t.assignDeviceResponseLce.contentPacket.failureToastMessage
                                if (message != null) {
                                    // The toast is emitted before the reload, so the message comes
                                    // first in the effect stream.
                                    Observable.just(ShowToastEffect(message), ReloadEffect())
                                } else {
                                    Observable.just(ReloadEffect())
                                }
                            }
                            DeviceAssignmentResult.SUCCESS -> {
                                val shopperId = t.selectedDevice.shopperId.toLongOrNull() ?: 0L
                                vm.analytics.analytics.trackEvent(
                                        StructuredEventManagerOrderDetailsManualBatchAssignmentCompleted(vm.deliveryId, shopperId, true)
                                )
                                // Success uses its own toast text; when that text is absent, only
                                // the reload is emitted.
                                val message = t.assignDeviceResponseLce.contentPacket.successToastMessage
                                if (message != null) {
                                    Observable.just(ShowToastEffect(message), ReloadEffect())
                                } else {
                                    Observable.just(ReloadEffect())
                                }
                            }
                            DeviceAssignmentResult.REQUIRES_REPLACEMENT_WARNING -> {
                                Observable.empty()
                            }
                            DeviceAssignmentResult.UNKNOWN -> {
                                Observable.empty()
                            }
                        }
                    }
                }
            }
        }
    }
}
