/*
 * Builds the screen-load result from the batch, the unattended-transition response and the
 * screen-details response that ScreenLoadFunction zips together. It works out the customer
 * response buttons, either from the server's actions or from the helper's defaults. It decides
 * whether the shopper has already contacted the customer. It may notify the customer and stamp
 * miaSentDate before emitting. The single ScreenLoad result is emitted only after that optional
 * notify-and-save finishes, so a failure in either call errors the stream instead of loading the
 * screen.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.delivering.customer.mia.impl.R
import com.instacart.shopper.delivering.state.rpc.toClientModel
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.ContactType
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponseActionType
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionResponse
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class ScreenLoadCombineFunction(private val vm: CustomerMiaToUnattendedVM) : Function<Triple<ISBatch, GetUnattendedOrderDeliveryTransitionResponse, GetScreenDetailsResponse>, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(t: Triple<ISBatch, GetUnattendedOrderDeliveryTransitionResponse, GetScreenDetailsResponse>): ObservableSource<CustomerMiaToUnattendedResult> {
        val (batch, orderDeliveryTransitionResponse, screenDetailsResponse) = t
        val delivery = screenDetailsResponse.toClientModel()
        // A missing transition falls back to the unknown contact type, which never counts as
        // previous contact below.
        val contactType = orderDeliveryTransitionResponse.order_delivery_transition?.contact_type ?: ContactType.CONTACT_TYPE_UNKNOWN
        val options = orderDeliveryTransitionResponse.customer_response_actions.let { actions ->
            if (vm.customerMiaRoulette.client.evaluate(FeatureToggle("mp_shopper_delivery_customer_mia_server_response_options")) && actions.isNotEmpty()) {
                // For each action, non-blank button text from the server wins; otherwise the text
                // is chosen from the customer response, and an unrecognized response gets an empty
                // ValueText.
                actions.mapIndexed { index, action ->
                    val text = action.button?.text?.takeIf { it.isNotBlank() }?.let { s -> ValueText(s) }
                        ?: when (action.customer_response) {
                            CustomerResponse.CUSTOMER_RESPONSE_FOUND -> ResourceText(R.string.customer_mia_found_customer)
                            CustomerResponse.CUSTOMER_RESPONSE_LEAVE_AT_DOOR -> ResourceText(R.string.customer_mia_asked_to_leave_at_door)
                            CustomerResponse.CUSTOMER_RESPONSE_ASKED_TO_CANCEL -> ResourceText(R.string.customer_mia_asked_to_cancel)
                            CustomerResponse.CUSTOMER_RESPONSE_ASKED_TO_WAIT -> ResourceText(R.string.customer_mia_asked_to_wait)
                            CustomerResponse.CUSTOMER_RESPONSE_NO_RESPONSE -> ResourceText(R.string.customer_mia_no_answer)
                            else -> ValueText("")
                        }
                    // The index in the key keeps keys distinct when two actions share a type and
                    // response; for example, index 0 with type FOUND_CUSTOMER and response FOUND
                    // gives
                    // "server-CUSTOMER_RESPONSE_ACTION_TYPE_FOUND_CUSTOMER-CUSTOMER_RESPONSE_FOUND-0".
                    CustomerResponseOption(
                        key = "server-${action.type.name}-${action.customer_response.name}-${index}",
                        text = text,
                        customerResponse = action.customer_response,
                        behavior = when (action.type) {
                            // The action type, not the customer response, decides what tapping the
                            // button does, and an unknown type becomes a button that does nothing.
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_FOUND_CUSTOMER -> CustomerResponseBehavior.FOUND_CUSTOMER
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_LEAVE_AT_DOOR -> CustomerResponseBehavior.LEAVE_AT_DOOR
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_WAIT_TIMER -> CustomerResponseBehavior.START_TIMER
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_MARK_CANCEL -> CustomerResponseBehavior.MARK_CANCEL
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_MARK_RE_ATTEMPT -> CustomerResponseBehavior.MARK_RE_ATTEMPT
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_CONTACT_SUPPORT -> CustomerResponseBehavior.CONTACT_SUPPORT
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_WAIT_THEN_MARK_RE_ATTEMPT -> CustomerResponseBehavior.WAIT_THEN_MARK_RE_ATTEMPT
                            CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN -> CustomerResponseBehavior.NO_OP
                        }
                    )
                }
            } else {
                CustomerResponseOptionHelper.defaultCustomerResponseOptions()
            }
        }
        val deliveryId = vm.deliveryId
        // If the batch has no delivery for this id, nothing is emitted and the customer is not
        // notified, even though the options were already built.
        val orderDelivery = batch.getOrderDelivery(deliveryId)
            ?: return Observable.empty<CustomerMiaToUnattendedResult>()
        // Contact counts as made if local settings record a message or call, or if the server
        // reports the contact type as call or message.
        val hasPreviousContact = orderDelivery.clientSettings.run {
            miaToUnattendedMessaged || miaToUnattendedCalled
        } || contactType == ContactType.CONTACT_TYPE_CALL || contactType == ContactType.CONTACT_TYPE_MESSAGE
        val miaSentDate = orderDelivery.clientSettings.miaSentDate
        // The elapsed time is in milliseconds since miaSentDate and is compared with
        // CustomerMiaToUnattendedVM.TEN_MINUTES. With no recorded date, or once that window has
        // passed, the customer is notified again and the date is reset to now.
        val res =
            if (miaSentDate == null || (Date().time - miaSentDate.time > CustomerMiaToUnattendedVM.TEN_MINUTES)) {
                // The date is saved only after the notify call succeeds, so a failed notify leaves
                // the old date and allows a retry on the next load.
                vm.orderDeliveryApi.notifyCustomerMia(deliveryId)
                    .andThen(
                        vm.orderDeliveryApi.updateDeliverySetting({ it.copy(miaSentDate = Date()) }, deliveryId)
                    )
            } else {
                // Within the window nothing is sent, and the result follows at once.
                Completable.complete()
            }
        // The options are copied into a new ArrayList for the result.
        return res.andThen(
            Observable.just(
                CustomerMiaToUnattendedResult.ScreenLoad(
                    hasContacted = hasPreviousContact,
                    batch = batch,
                    delivery = orderDelivery,
                    deliveringOrderDelivery = delivery,
                    customerResponseOptions = ArrayList(options),
                )
            )
        )
    }
}
