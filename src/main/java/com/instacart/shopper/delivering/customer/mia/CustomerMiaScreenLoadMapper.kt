/*
 * Loads the MIA screen as two merged streams. The first zips the delivery, the omega delivery meta
 * and the screen details into a single screen load result. The second stores the timer start date
 * on first load, then turns ticks of remaining time into Timer results. Both streams check the
 * fetched delivery through DeliveryOnceIfPresentMapper before using it.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.customer.mia.impl.R
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.util.DeliveryOnceIfPresentMapper
import com.instacart.shopper.omega.state.OmegaStateDelivery
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CustomerMiaScreenLoadMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaEvent.ScreenLoad, Observable<CustomerMiaResult>> {

    /**
     * Zip pairs the nth item of each source, and the screen details source is cut to one item, so
     * at most one triple is zipped; take(1) after the flatMap also ends details after its first
     * screen load.
     */
    override fun apply(event: CustomerMiaEvent.ScreenLoad): Observable<CustomerMiaResult> {
        // Delivery, omega meta and screen details are combined into a single result
        val details = Observable.zip(
            viewModel.orderDeliveryApi
                .deliveryOnce(viewModel.deliveryId)
                .toObservable(),
            viewModel.omega.meta<OmegaStateDelivery.MetaDelivery>(),
            viewModel.omega.stateRpcData<GetScreenDetailsResponse>()
                .map(CustomerMiaFetchScreenDetails).take(1),
            CustomerMiaFetchZipper
        )
            .flatMap(CustomerMiaFetchDeliveryFlatMap(viewModel))
            .take(1)

        // The footer reads the delivery separately and starts or reuses the timer;
        // CustomerMiaFooterTimerFlatten then yields (delivery, remaining millis) pairs, each
        // mapped to a Timer result.
        val footer = viewModel.orderDeliveryApi
            .deliveryOnce(viewModel.deliveryId)
            .toObservable()
            .flatMap(CustomerMiaFooterTimerFlatMap(viewModel))
            .flatMap(CustomerMiaFooterTimerFlatten)
            .map(CustomerMiaFooterTimerMap(viewModel))

        // Merge interleaves both: the screen load arrives once while Timer results keep arriving
        // with each tick, and an error in either ends the merged stream.
        return Observable.merge(details, footer)
    }

}

/**
 * Builds the screen load from the fetched parts, with both sections collapsed. A delivery missing
 * from the store is handled as everywhere else: it is nuked and nothing is emitted.
 */
class CustomerMiaFetchDeliveryFlatMap(
    private val viewModel: CustomerMiaVM
) : Function<Triple<ISOptional<ISOrderDelivery>, OmegaStateDelivery.MetaDelivery, DeliveringOrderDelivery>, Observable<CustomerMiaResult>> {

    override fun apply(
        t: Triple<ISOptional<ISOrderDelivery>, OmegaStateDelivery.MetaDelivery, DeliveringOrderDelivery>
    ): Observable<CustomerMiaResult> {
        // The delivery optional, omega meta and delivering order delivery come in the order
        // CustomerMiaFetchZipper puts them in the triple.
        val (deliveryOptional, meta, deliveringOrderDelivery) = t
        // A fresh list on each load; CustomerMiaSectionExpandedMapper later finds a section by its
        // type, so each type appears once here.
        val sections = listOf(
            Section(
                R.string.customer_mia_how_do_cancellations,
                R.string.customer_mia_how_do_cancellations_info,
                Section.SectionType.CANCELLATION,
                false
            ),
            Section(
                R.string.customer_mia_can_i_leave,
                R.string.customer_mia_can_i_leave_info,
                Section.SectionType.UNATTENDED,
                false
            )
        )
        // The meta and delivering order delivery pass through unchanged alongside whatever
        // delivery the mapper emits.
        return DeliveryOnceIfPresentMapper<Any, Any>(viewModel.orderDeliveryApi, viewModel.deliveryId)
            .apply(deliveryOptional)
            .map { delivery ->
                CustomerMiaResult.ScreenLoad(delivery, sections, meta, deliveringOrderDelivery)
            }
    }
}

/**
 * Gives the delivery with its MIA timer started: the first time the screen loads, the start date
 * is stored now and the delivery read again; later loads keep the stored date.
 */
class CustomerMiaFooterTimerFlatMap(
    private val viewModel: CustomerMiaVM
) : Function<ISOptional<ISOrderDelivery>, Observable<ISOrderDelivery>> {

    override fun apply(deliveryOptional: ISOptional<ISOrderDelivery>): Observable<ISOrderDelivery> {
        // One mapper instance serves both the first read and the re-read after the update.
        val ifPresent = DeliveryOnceIfPresentMapper<Any, Any>(viewModel.orderDeliveryApi, viewModel.deliveryId)
        return ifPresent.apply(deliveryOptional).flatMap { delivery ->
            if (delivery.clientSettings.miaStartTimerDate != null) {
                Observable.just(delivery)
            } else {
                // Stores now as the start date, and only after that update completes reads the
                // delivery again, so the emitted copy is read after the write.
                viewModel.orderDeliveryApi
                    .updateDeliverySetting(DeliverySettingsUpdateMiaStartTimerDate(Date()), viewModel.deliveryId)
                    .andThen(viewModel.orderDeliveryApi.deliveryOnce(viewModel.deliveryId).toObservable())
                    .flatMap(ifPresent)
            }
        }
    }
}

/**
 * The footer for one countdown tick: disabled with the time left while the wait runs, enabled once
 * it is over.
 */
class CustomerMiaFooterTimerMap(
    private val viewModel: CustomerMiaVM
) : Function<Pair<ISOrderDelivery, Long>, CustomerMiaResult> {

    override fun apply(tick: Pair<ISOrderDelivery, Long>): CustomerMiaResult {
        val (delivery, remainingMillis) = tick
        // Any remaining time above zero shows the wait text; zero or negative gives the plain
        // footer.
        return if (remainingMillis > 0L) {
            // For 95000 ms this gives 95 seconds, shown as 1:35; toSeconds truncates, so 95999 ms
            // also shows 1:35.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
            // Locale.US keeps the digits the same on every device locale; minutes are not capped,
            // so 3600 seconds shows 60:00.
            val timeLeft = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
            CustomerMiaResult.Timer(
                viewModel.context.getString(R.string.customer_mia_btn_footer_wait, timeLeft),
                false,
                delivery
            )
        } else {
            // No time is formatted here, so the plain footer string takes no argument.
            CustomerMiaResult.Timer(viewModel.context.getString(R.string.customer_mia_btn_footer), true, delivery)
        }
    }
}
