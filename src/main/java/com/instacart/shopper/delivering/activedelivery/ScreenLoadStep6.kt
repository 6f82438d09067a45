/*
 * Final screen-load stage: turns the accumulated partial state and the delivery into the
 * ActiveDeliveryState shown on screen, and records analytics along the way. It builds the state,
 * wraps it in a ScreenLoad result, and tracks a delivering event with location, the list of steps
 * shown, and translated instructions when present. It may then persist that the customer-notified
 * toast was seen. All tracking runs inside apply, once per upstream pair, before the returned
 * observable is subscribed.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivery.translation.trackTranslationAppeared
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadStep6(
    private val vm: ActiveDeliveryVM
) : Function<Pair<PartialLoadState, ISOrderDelivery>, Observable<Result>> {

    override fun apply(
        pair: Pair<PartialLoadState, ISOrderDelivery>
    ): Observable<Result> {
        val (partialState, delivery) = pair
        val meta = partialState.meta
        val deliveringOrderDelivery = partialState.deliveringOrderDelivery
        val deliveryInstructionsTranslation = partialState.deliveryInstructionsTranslation
        val certifiedDeliveryStatus = partialState.certifiedDeliveryStatus
        val driver = partialState.driver
        val moveItemDataAndThumbnails = partialState.moveItemDataAndThumbnails
        val hasMiaAttendedToUnattended = partialState.hasMiaAttendedToUnattended
        val isUndeliverableEnabled = partialState.isUndeliverableEnabled

        // The delivery comes from the pair rather than from partialState, so the state holds the
        // delivery emitted by the preceding stage.
        var state = vm.attachUIState(ActiveDeliveryState(
            delivery = delivery,
            meta = meta,
            certifiedDeliveryStatus = certifiedDeliveryStatus,
            moveItemDataAndThumbnails = moveItemDataAndThumbnails,
            deliveryInstructionsTranslation = deliveryInstructionsTranslation,
            deliveringOrderDelivery = deliveringOrderDelivery,
            driver = driver,
            hasMiaAttendedToUnattended = hasMiaAttendedToUnattended,
            isUndeliverableEnabled = isUndeliverableEnabled
        ))

        // Only an explicit true confirms arrival; a null delivery or null setting leaves the
        // scroll position unchanged.
        if(state.delivery?.clientSettings?.hasConfirmedArrival == true) {
            state = ActiveDeliveryVM.incrementScrollToBottom(state)
        }

        val result = Result.ScreenLoad(orientationIds = partialState.orientationIdentifiers, state = state)

        // Falls back to the bare prefix when no action name is set
        val action: String? = ISAnalytics.Action.Delivering.ApartmentLocations
        val eventName = action?.let { "batch.delivering.$it" } ?: "batch.delivering"
        val analyticsDataBuilder = this@ScreenLoadStep6.vm.isAnalyticsDataBuilderFactory.forTracking(eventName)
        analyticsDataBuilder.with(ISAnalytics.Prop("batch_id") to this@ScreenLoadStep6.vm.batchId.value)

        val stateValue: ActiveDeliveryState = result.state
        // The delivery's own properties are added when present; otherwise only the view model's
        // delivery id identifies it.
        if (stateValue.delivery != null) {
            analyticsDataBuilder.with(stateValue.delivery)
        } else {
            analyticsDataBuilder.with(ISAnalytics.Prop("order_delivery_id") to this@ScreenLoadStep6.vm.deliveryId)
        }

        // Requires deliveringOrderDelivery to be set, else throws; the address and its navigation
        // location may be null, in which case lat and lon are sent as null.
        val address = stateValue.deliveringOrderDelivery!!.deliveringAddress

        analyticsDataBuilder.with(ISAnalytics.Prop("lat") to address?.navigationLocation?.latitude)
        analyticsDataBuilder.with(ISAnalytics.Prop("lon") to address?.navigationLocation?.longitude)

        this@ScreenLoadStep6.vm.legacyAnalyticsApi.track(analyticsDataBuilder)

        val clientSettings = stateValue.delivery!!.clientSettings
        // Each step becomes an analytics label, and several step types share one label. Steps
        // GATHER_ITEMS, MEET_CUSTOMER, SIGNATURE give "gather_items, locate_handoff, signature";
        // repeated labels are kept and order follows instructSteps.
        val myList = clientSettings.instructSteps.map { step ->
            when (step.type) {
                StepType.GATHER_ITEMS -> "gather_items"
                StepType.MEET_CUSTOMER, StepType.MEET_CUSTOMER_INSTRUCTION_VARIANT, StepType.UNATTENDED, StepType.UNATTENDED_INSTRUCTION_VARIANT -> "locate_handoff"
                StepType.HANDOFF_CODE -> "confirm_handoff"
                StepType.SIGNATURE, StepType.CERTIFIED, StepType.CERTIFIED_ALCOHOL -> "signature"
                StepType.VERIFY_AGE_CHECK -> "verify_id"
                StepType.MOVE_ITEMS -> "move_items"
                StepType.SCAN_ITEMS_BAGS -> "scan_items_bags"
                StepType.SCAN_PACKAGES -> "scan_packages"
                StepType.RETURNS -> "returns"
                StepType.ATTESTATION -> "attestation"
                StepType.ID_ALREADY_VERIFIED -> "id_already_verified"
            }
        }
        val joined = myList.joinToString(", ")

        vm.track(
            stateValue,
            "delivery_steps_shown",
            mapOf("step_list" to joined)
        )

        // Translation analytics are sent only when the UI state carries translated instructions.
        if (result.state.uiState.instructionsWithTranslation != null) {
            vm.analyticsApi.trackTranslationAppeared(
                topicId = vm.batchId.value,
                conversationId = vm.deliveryId,
                languageCode = "active_delivery",
                msgType = TranslationMsgType.DELIVERY_INSTRUCTION
            )
        }

        // When the toast has not been seen, the repository write must complete before
        // CustomerNotified is emitted, and a failed write errors the whole stream.
        val customerNotified: Observable<Result> = if (clientSettings.hasSeenUserNotifiedToast) {
            Observable.empty<Result>()
        } else {
            vm.deliveryRepo.setHasSeenCustomerNotifiedToast(vm.deliveryId)
                .andThen(Observable.defer<Result> { Observable.just(Result.CustomerNotified) })
        }
        // merge subscribes to the ScreenLoad result first, so it is emitted at once while the flag
        // write may still be running.
        return Observable.merge(Observable.just<Result>(result), customerNotified)
    }
}
