/*
 * Builds the checkout intro screen on each screen-load event. Three sources are zipped: screen
 * details, checkout meta and the driver. The zipped value is shaped into intro data through the
 * chained CheckoutIntroVMLoadInitialData steps. Tracking cards are then fetched per presented
 * delivery and folded back in. With the finished data, the handler tracks a screen-load analytics
 * event and sets the VM's orientationId. It may bump the driver's coach mark count, then emits a
 * ScreenLoad result merged with any announcement sheet.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.state.OmegaStateCheckout
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

internal class ScreenLoadHandler(private val vm: CheckoutIntroVM) : ObservableTransformer<CheckoutIntroEvent.ScreenLoad, CheckoutIntroResult> {
    override fun apply(upstream: Observable<CheckoutIntroEvent.ScreenLoad>): Observable<CheckoutIntroResult> {
        // zip pairs the nth emission of each of the three sources and combines them with
        // CheckoutIntroVMLoadInitialData1. Nothing proceeds until all three have emitted. The
        // per-delivery tracking card results are collected with toList, sized to the presented
        // deliveries, before CheckoutIntroVMFetchTrackingCards receives them with the intro data.
        return upstream.flatMap { event ->
            Observable
                .zip(
                    vm.omega.stateRpcData(GetScreenDetailsResponse::class, false),
                    vm.omega._helper.meta(OmegaStateCheckout.MetaCheckout::class),
                    vm.driverRepoApi.singleDriver().toObservable(),
                    CheckoutIntroVMLoadInitialData1(vm),
                )
                .flatMap(CheckoutIntroVMLoadInitialData2(vm))
                .map(CheckoutIntroVMLoadInitialData3)
                .flatMap { introData ->
                    Observable
                        .fromIterable(introData.presentedOrderDeliveries)
                        .flatMap(CheckoutIntroVMFetchTrackingCard(vm))
                        .toList(introData.presentedOrderDeliveries.size)
                        .flatMapObservable(CheckoutIntroVMFetchTrackingCards(vm, introData))
                }
                .flatMap { introData ->
                    vm.analytics.track(
                        AnalyticsEvent(
                            event = "batch.checkout.intro_screen_load",
                            properties = mapOf(
                                "batch_id" to vm.batchId.value,
                                "presented_order_deliveries" to introData.presentedOrderDeliveries.map { it.id },
                                "instruction_list" to introData.instructionList.mapNotNull {
                                    // mapNotNull drops the nulls, so the reported list can be
                                    // shorter than instructionList. Example: [ScanCode, Unknown,
                                    // DebitPayment] is sent as ["scan_code", "debit"].
                                    when (it.name) {
                                        InstructionName.InstacartShopper -> {
                                            "instacart_shopper"
                                        }

                                        InstructionName.MixedPayment -> {
                                            "mixed_payment"
                                        }

                                        InstructionName.NoCard -> {
                                            "no_card"
                                        }

                                        InstructionName.CreditPayment -> {
                                            "credit"
                                        }

                                        InstructionName.DebitPayment -> {
                                            "debit"
                                        }

                                        InstructionName.ScanCode -> {
                                            "scan_code"
                                        }

                                        // BarcodeCompliance is reported under the label
                                        // "tracking", not its own name.
                                        InstructionName.BarcodeCompliance -> {
                                            "tracking"
                                        }

                                        // AvoidSelfCheckout is reported as "self_checkout".
                                        InstructionName.AvoidSelfCheckout -> {
                                            "self_checkout"
                                        }

                                        InstructionName.Unknown -> {
                                            // Unknown instructions are left out of the analytics
                                            // list entirely.
                                            null
                                        }

                                        InstructionName.SkipPayment -> {
                                            "skip_payment"
                                        }
                                    }
                                },
                                "warehouse_id" to introData.meta.warehouseId,
                                "warehouse_location_id" to introData.meta.warehouseLocationId,
                                "code_scan_timing" to introData.meta.codeScanTiming,
                                "bypass_checkout" to introData.isBypass.toString(),
                                "skip_pay" to introData.isSkipPay.toString(),
                            ),
                        ),
                    )
                    // -1 means no order delivery was selected beforehand
                    val selectedOrderDelivery = if (event.selectedOrderDeliveryId == -1L) null else event.selectedOrderDeliveryId

                    // The title is derived from the completed intro data, so it reflects the
                    // fetched tracking cards.
                    val title = CheckoutIntroVM.getCheckoutIntroTitle(introData)

                    // This is a VM-wide field, overwritten on every load. It is set before the
                    // results are built so that ScreenLoad carries it.
                    vm.orientationId = "checkout_barcode_compliance"

                    // When a coach mark is needed, the driver setting count is incremented first,
                    // for example from 2 to 3. ScreenLoad is emitted only after that update
                    // completes, and a failed update means no ScreenLoad and an error downstream.
                    val screenLoadObservable = if (introData.needsMultiBatchCoachMark) {
                        vm.driverRepoApi.updateDriverSetting {
                            it.copy(checkoutIntroMultiBatchCoachMarkCount = it.checkoutIntroMultiBatchCoachMarkCount + 1)
                        }.andThen(
                            Observable.just(
                                CheckoutIntroResult.ScreenLoad(
                                    title = title,
                                    data = introData,
                                    orientationId = vm.orientationId,
                                    deliveryIdToSelect = selectedOrderDelivery,
                                ),
                            ),
                        )
                    } else {
                        // Without a coach mark, ScreenLoad is emitted immediately and the driver
                        // settings stay untouched.
                        Observable.just(
                            CheckoutIntroResult.ScreenLoad(
                                title = title,
                                data = introData,
                                orientationId = vm.orientationId,
                                deliveryIdToSelect = selectedOrderDelivery,
                            ),
                        )
                    }

                    // Both streams run at once, so an announcement sheet from showNextOrientation
                    // can arrive before or after the ScreenLoad result.
                    Observable.merge<CheckoutIntroResult>(
                        screenLoadObservable,
                        vm.showNextOrientation(CheckoutModalSheet.Announcement).map { CheckoutIntroResult.ShowInformationSheet(it) },
                    )
                }
        }
    }
}
