/*
 * Builds the call effect from a state that has a delivering order delivery. It logs a tracking
 * event, then picks a confirm dialog from the customer's contact flags. It wraps that dialog, or
 * null, with the view model's delivery id.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.design.atoms.Text
import com.instacart.shopper.delivering.state.rpc.R
import com.instacart.shopper.dialog.ConfirmDialogViewState
import io.reactivex.rxjava3.functions.Function

class CustomerMiaCallEffectMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaState, CustomerMiaResult.Effect> {
    override fun apply(state: CustomerMiaState): CustomerMiaResult.Effect {
        // Non-null here only because CustomerMiaCallClickedMapper filters first; on any other
        // state this throws.
        val delivery = state.deliveringOrderDelivery!!

        viewModel.track("batch.delivering.delivering_to_customer.customer_mia_call_customer", delivery)
        val contact = delivery.customer

        // Calling disabled but chat allowed gets the first dialog; calling and chat both disabled
        // get the no-contact dialog; both confirm with the call label.
        val metaViewState = if (contact != null && !contact.canCall && contact.canChat) {
            ConfirmDialogViewState(
                title = Text.fromResource(R.string.contact_text_alerttitle),
                subtitle = Text.fromResource(R.string.contact_text_alertmessage),
                confirmCopy = Text.fromResource(R.string.i_needto_call)
            )
        } else if (contact != null && !contact.canCall && !contact.canChat) {
            ConfirmDialogViewState(
                title = Text.fromResource(R.string.text_no_contact_alerttitle),
                subtitle = Text.fromResource(R.string.format_no_contact_alertmessage),
                confirmCopy = Text.fromResource(R.string.i_needto_call)
            )
        } else {
            // A null customer, or one who can call, gets no dialog, and the effect carries null.
            null
        }

        // The id comes from the view model, not from the state's delivery.
        return CustomerMiaResult.Effect(CustomerMiaEffect.Call(viewModel.deliveryId, metaViewState))
    }

}
