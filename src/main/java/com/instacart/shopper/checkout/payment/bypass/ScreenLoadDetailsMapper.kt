/*
 * Turns one zipped emission of screen service model, seconds already elapsed and driver into the
 * screen's result stream. It logs delivery started, builds the screen details (timeout panel,
 * barcode cards for each step, item carousel) and emits them as a ScreenLoad result. After that
 * ScreenLoad it runs a second phase chosen by footerButtonDelayDuration. Without a delay it merges
 * the timeout timer with polling for a payment card. Otherwise it counts the delay down and emits
 * FooterButtonDelayElapsed. Click and barcode callbacks in the built specs are action objects
 * bound to vm.transformer, so UI input flows back through that transformer.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.checkout.steps.ui.toBarcodeMetaFactory
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.steps.ui.CheckoutItemCarouselSpec
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCardSpec
import com.instacart.shopper.checkout.steps.ui.R
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit

class ScreenLoadDetailsMapper(
    private val vm: CheckoutPaymentBypassVM
) : Function<Pair<Pair<CheckoutPaymentBypassServiceModel, Long>, ISDriver>, ObservableSource<out CheckoutPaymentBypassResult>> {

    override fun apply(t: Pair<Pair<CheckoutPaymentBypassServiceModel, Long>, ISDriver>): ObservableSource<out CheckoutPaymentBypassResult> {
        // The input is nested as ((service model, seconds elapsed), driver), matching the
        // two-level zip in ScreenLoadZipMapper.
        val serviceModel = t.first.first
        val secondsElapsed = t.first.second
        val driver = t.second
        // Runs on every apply call, so each upstream emission logs another delivery-started event
        // before any state is built.
        vm.analytics.trackDeliveryStarted(
            batchId = vm.batchId.value,
            orderDeliveryId = vm.deliveryId,
            warehouseId = serviceModel.analyticsData.warehouseId,
            warehouseLocationId = serviceModel.analyticsData.warehouseLocationId,
        )
        // The concrete type is needed for its idsTransformer and roulette client. The same
        // instance backs every action created below.
        val transformer = vm.transformer as StateTransformerImpl
        val timeout = serviceModel.timeout
        // Timeout content is optional. Without a timeout there is no TimeoutData and no timer
        // stream further down. The title is required, while subtitle, footer title and icon stay
        // null when absent.
        val timeoutData = if (timeout != null) {
            val idsTransformer = transformer.idsTransformer
            val title = timeout.title.toRichTextSpec(idsTransformer, null)
            val subtitle = timeout.subtitle?.toRichTextSpec(idsTransformer, null)
            val footerTitle = timeout.footerTitle?.toTextSpec()
            val icon = timeout.icon?.let { icon -> idsTransformer.iconSlot(icon) }
            CheckoutPaymentBypassState.TimeoutData(title, subtitle, icon, footerTitle)
        } else {
            null
        }
        // Steps keep their order. A step gets a barcode card only when it carries a barcode;
        // otherwise its card is null.
        val steps = serviceModel.steps.map { step ->
            val title = step.title.toTextSpec()
            val subtitle = step.subtitle?.toTextSpec()
            val barcode = step.barcode
            val card = if (barcode != null) {
                val barcodeMetaFactory = barcode.toBarcodeMetaFactory()
                // The can't-scan option exists only when the step has a fallbackTitle. Its click
                // action also receives the service model.
                val cantScan = step.fallbackTitle?.let { fallbackTitle ->
                    PaymentBypassCardSpec.CantScanSpec(
                        fallbackTitle.toTextSpec(),
                        CantScanClick(transformer, serviceModel),
                        true,
                    )
                }
                // Both barcode load success and failure are reported back through the transformer.
                val listener = BarcodeImageSpec.BarcodeListener(
                    BarcodeLoadedAction(transformer),
                    BarcodeFailedAction(transformer),
                )
                // The barcode number is shown only when the roulette toggle is enabled.
                val displayValue = barcode.displayValue.takeIf {
                    (transformer.checkoutBypassPaymentCardDisplayValueRoulette.client as RouletteClient)
                        .evaluate(FeatureToggle("mp_shopper_fs_show_bypass_barcode_number"))
                }
                // A display value of " 123 " becomes "123", and a blank or whitespace-only value
                // becomes null, so no empty number is passed to the card.
                PaymentBypassCardSpec(
                    displayValue?.trim()?.takeUnless { value -> value.isBlank() },
                    barcodeMetaFactory,
                    null,
                    cantScan,
                    listener,
                )
            } else {
                null
            }
            CheckoutPaymentBypassState.Step(title, subtitle, card)
        }
        // The carousel uses fixed resource labels plus the service model's item images, and its
        // tap goes through ViewItemsAction.
        val carousel = CheckoutItemCarouselSpec(
            ResourceText(R.string.items_label),
            ResourceText(R.string.items_view_all),
            serviceModel.itemImages,
            ViewItemsAction(transformer),
        )
        val state = CheckoutPaymentBypassScreenDetails(
            steps,
            carousel,
            serviceModel.orderBadgeIcon,
            timeoutData,
            serviceModel.analyticsData,
            serviceModel.footerButtonDelayDuration,
        )
        // The driver travels with the details in a single ScreenLoad result.
        val screenLoad = state
            .let { result -> CheckoutPaymentBypassResult.ScreenLoad(details = result, driver = driver) }
            .let { result -> Observable.just<CheckoutPaymentBypassResult>(result) }

        // Example: with a footer delay of 5 s and secondsElapsed 3, intervalRange emits 4, 5, 6,
        // 7, 8, the first at once and then one per second on the IO scheduler. switchMap keeps
        // only the latest DelayElapsedFunction stream, and ignoreElements drops its output.
        // FooterButtonDelayElapsed follows after everything completes. A delay under one second
        // truncates to 0 and is emitted immediately.
        val phaseTwo = when (serviceModel.footerButtonDelayDuration) {
            null -> {
                // Without a footer delay, follow the timeout and poll for the payment card.
                Observable.merge<CheckoutPaymentBypassResult>(
                    (timeout?.seconds?.let { seconds -> Observable.just(seconds) } ?: Observable.empty())
                        .flatMap(TimerStreamFunction(vm)),
                    (
                        if (vm.hasFixForPaymentBypassPolling) {
                            // hasFixForPaymentBypassPolling selects the polling endpoint. Both
                            // paths end as ISTrackingCard, so PollForCheckoutProcessFunction
                            // receives the same type either way.
                            vm.checkoutStatusApi.pollForCards(vm.batchId.value, vm.deliveryId)
                                .flatMap(PollCardMapper(vm))
                        } else {
                            vm.checkoutStatusApi.pollForCheckoutProcess(vm.batchId.value, vm.deliveryId)
                                .flatMap(PollProcessMapper(vm))
                        }
                    )
                        .flatMap(PollForCheckoutProcessFunction(vm)),
                )
            }

            else -> {
                // Emit FooterButtonDelayElapsed once the remaining delay has passed.
                serviceModel.footerButtonDelayDuration
                    .toLong(DurationUnit.SECONDS)
                    .let { remainingSeconds ->
                        when {
                            // Nothing to delay
                            remainingSeconds <= 0 -> Observable.just(CheckoutPaymentBypassResult.FooterButtonDelayElapsed)
                            else -> Observable.intervalRange(
                                secondsElapsed + 1L,
                                remainingSeconds,
                                0,
                                1,
                                TimeUnit.SECONDS,
                                vm.ioScheduler,
                            )
                                .switchMap(DelayElapsedFunction(vm))
                                .ignoreElements()
                                .andThen(Observable.just<CheckoutPaymentBypassResult>(CheckoutPaymentBypassResult.FooterButtonDelayElapsed))
                        }
                    }
            }
        }
        // concatWith subscribes to the second phase only after screenLoad completes. So ScreenLoad
        // is always the first result, and timers or polling start right after it.
        return screenLoad.concatWith(phaseTwo)
    }
}
