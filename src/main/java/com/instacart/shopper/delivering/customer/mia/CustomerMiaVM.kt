package com.instacart.shopper.delivering.customer.mia

import android.content.Context
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * The customer-missing screen's view model: each event goes to its mapper beside this class, and
 * each result is folded into [CustomerMiaState].
 */
class CustomerMiaVM(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    val context: Context,
    val orderDeliveryApi: OrderDeliveryApi,
    val analyticsApi: AnalyticsApi,
    val customerMiaAnalytics: CustomerMiaAnalytics,
    val omega: OmegaStateTransitioner,
) : MviVM<CustomerMiaEvent, CustomerMiaResult, CustomerMiaState, CustomerMiaEffect>(CustomerMiaState()) {

    override fun eventToResults(events: Observable<CustomerMiaEvent>): Observable<out CustomerMiaResult> {
        return Observable.mergeArray(
            events.ofType(CustomerMiaEvent.ScreenLoad::class.java).switchMap(CustomerMiaScreenLoadMapper(this)),
            events.ofType(CustomerMiaEvent.FooterClicked::class.java).flatMap(CustomerMiaFooterClickedMapper(this)),
            events.ofType(CustomerMiaEvent.RemoveAlert::class.java).map(CustomerMiaRemoveAlertMapper),
            events.ofType(CustomerMiaEvent.MessageClicked::class.java).flatMap(CustomerMiaMessageClickedMapper(this)),
            events.ofType(CustomerMiaEvent.SheetContactCare::class.java).flatMap(CustomerMiaSheetContactCareMapper(this)),
            events.ofType(CustomerMiaEvent.SheetGoBack::class.java).map(CustomerMiaSheetGoBackMapper),
            events.ofType(CustomerMiaEvent.CallClicked::class.java).flatMap(CustomerMiaCallClickedMapper(this)),
            events.ofType(CustomerMiaEvent.SectionClicked::class.java).flatMap(CustomerMiaSectionClickedMapper(this)),
        )
    }

    override fun errorResult(t: Throwable): CustomerMiaResult = CustomerMiaResult.Error(t)

    override fun resultsToEffects(results: Observable<CustomerMiaResult>): Observable<out CustomerMiaEffect> =
        results.concatMap(CustomerMiaResultsToEffects)

    override fun updateStateWithResult(state: CustomerMiaState, result: CustomerMiaResult): CustomerMiaState {
        return when (result) {
            is CustomerMiaResult.ScreenLoad -> state.copy(
                delivery = result.delivery,
                sections = result.sections,
                meta = result.meta,
                deliveringOrderDelivery = result.deliveringOrderDelivery,
            )
            is CustomerMiaResult.Timer -> state.copy(
                footerText = result.btnText,
                isFooterEnabled = result.isEnabled,
                delivery = result.delivery,
            )
            is CustomerMiaResult.SectionClicked -> state.copy(sections = result.sections)
            is CustomerMiaResult.FooterClicked -> state.copy(modalSheetDelegate = result.modalSheetDelegate)
            is CustomerMiaResult.SheetGoBack -> state.copy(modalSheetDelegate = null)
            is CustomerMiaResult.Error -> state.copy(throwable = result.throwable)
            is CustomerMiaResult.Effect -> state
        }
    }

    /**
     * Sends the named event with the batch and the delivery it concerns.
     */
    fun track(name: String, delivery: DeliveringOrderDelivery) {
        analyticsApi.track(
            AnalyticsEvent(
                event = name,
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_delivery_id" to delivery.orderDeliveryId,
                )
            )
        )
    }
}
