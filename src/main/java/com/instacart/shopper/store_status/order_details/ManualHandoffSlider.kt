/*
 * Draws the manual handoff slider for one state snapshot: its loading flag follows
 * manualHandoffInProgress, and completing the slide emits ManualHandoffEvent on the activity's
 * event relay.
 */
package com.instacart.shopper.store_status.order_details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider

class ManualHandoffSlider(
    private val state: DeliveryDetailsState,
    private val activity: ISStoreStatusDeliveryDetailsActivity
) {

    @Composable
    fun Content() {
        // The state is fixed at construction, so ViewStateHandler builds a new instance for each
        // state it renders.
        Slider(
            spec = SliderSpec(
                text = ResourceText(com.telvaren.fulfillment_utils.R.string.button_start_handoff),
                loading = state.manualHandoffInProgress,
                onSlideCompleted = { activity.events.accept(DeliveryDetailsEvent.ManualHandoffEvent()) }
            ),
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }

}
