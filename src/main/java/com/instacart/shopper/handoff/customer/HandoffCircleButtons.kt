/*
 * Renders the handoff quick actions for one delivery as a Compose circle-button group. Each tap on
 * a button calls its matching listener with that delivery. Button keys also serve as action
 * identifiers, so the group's id callback turns them back into actions and sends them, paired with
 * the delivery, to quickActionSheet.
 */
package com.instacart.shopper.handoff.customer

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.CircleButtons
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonsSpec
import com.telvaren.fulfillment_utils.R

/**
 * Every listener receives the same delivery captured at construction, so a changed delivery needs
 * a new instance.
 */
internal class HandoffCircleButtons(
    private val callListener: (ISPSHandoffListVm.ISOrderDeliveryVs) -> Unit,
    private val delivery: ISPSHandoffListVm.ISOrderDeliveryVs,
    private val noCustomerListener: (ISPSHandoffListVm.ISOrderDeliveryVs) -> Unit,
    private val refundListener: (ISPSHandoffListVm.ISOrderDeliveryVs) -> Unit,
    private val quickActionSheet: (Pair<List<HandOffQuickAction>, ISPSHandoffListVm.ISOrderDeliveryVs>) -> Unit
) {
    /**
     * Called like a function from inside another composable, e.g. HandoffCircleButtons(...)().
     */
    @Composable
    operator fun invoke() {
        // Call is kept only when delivery.canCallUser is true, because takeIf yields null
        // otherwise and filterNotNull drops it, leaving two or three buttons. Keys are
        // HandOffQuickAction toString values because the id lambda maps ids back with valueOf, and
        // an id valueOf rejects throws there.
        CircleButtons(
            spec = CircleButtonsSpec(
                key = "",
                circleButtons = listOf(
                    CircleButtonSpec(
                        text = ResourceText(resource = R.string.text_call),
                        icons = Icons.Call,
                        onClick = {
                            callListener
                                .invoke(delivery)
                        },
                        key = HandOffQuickAction.Call.toString()
                    )
                    .takeIf { delivery.canCallUser },
                    CircleButtonSpec(
                        text = ResourceText(resource = R.string.text_not_found),
                        icons = Icons.Close,
                        onClick = {
                            noCustomerListener.invoke(delivery)
                        },
                        key = HandOffQuickAction.NotFound.toString()
                    ),
                    CircleButtonSpec(
                        text = ResourceText(resource = R.string.text_refund),
                        icons = Icons.Refund,
                        onClick = {
                            refundListener.invoke(delivery)
                        },
                        key = HandOffQuickAction.Refund.toString()
                    )
                ).filterNotNull()
            ) { ids: List<String> ->
                // Button ids are the quick action names.
                quickActionSheet.invoke(ids.map { action -> HandOffQuickAction.valueOf(action) } to delivery)
            }
        )
    }
}
