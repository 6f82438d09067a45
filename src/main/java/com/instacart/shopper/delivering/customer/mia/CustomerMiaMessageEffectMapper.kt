/*
 * Builds the message effect from a state that has a delivering order delivery. It is the mirror of
 * the call effect mapper: it logs a tracking event, then picks a confirm dialog from the
 * customer's contact flags. It wraps that dialog, or null, with the view model's delivery id.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.design.atoms.Text
import com.instacart.shopper.delivering.state.rpc.R
import com.instacart.shopper.dialog.ConfirmDialogViewState
import io.reactivex.rxjava3.functions.Function

class CustomerMiaMessageEffectMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaState, CustomerMiaResult.Effect> {

    override fun apply(state: CustomerMiaState): CustomerMiaResult.Effect {
        // Non-null here only because CustomerMiaMessageClickedMapper filters first; on any other
        // state this throws.
        val delivery = state.deliveringOrderDelivery!!

        viewModel.track("batch.delivering.delivering_to_customer.customer_mia_message_customer", delivery)

        val contact = delivery.customer

        // Chat disabled but calling allowed gets the first dialog; chat and calling both disabled
        // get the no-contact dialog; both confirm with the text label.
        val metaViewState = if (contact != null && !contact.canChat && contact.canCall) {
            ConfirmDialogViewState(
                title = Text.fromResource(R.string.contact_call_alerttitle),
                subtitle = Text.fromResource(R.string.contact_call_alertmessage),
                confirmCopy = Text.fromResource(R.string.i_needto_text)
            )
        } else if (contact != null && !contact.canChat && !contact.canCall) {
            ConfirmDialogViewState(
                title = Text.fromResource(R.string.text_no_contact_alerttitle),
                subtitle = Text.fromResource(R.string.format_no_contact_alertmessage),
                confirmCopy = Text.fromResource(R.string.i_needto_text)
            )
        } else {
            // A null customer, or one who can chat, gets no dialog, and the effect carries null.
            null
        }

        // The id comes from the view model, not from the state's delivery.
        return CustomerMiaResult.Effect(CustomerMiaEffect.Message(viewModel.deliveryId, metaViewState))
    }

}
