/*
 * Renders a footer holding one primary confirm button with a string-resource label. Each tap sends
 * a new ForceMarkConfirmed event to the caller's eventConsumer, and the caller's isConfirmEnabled
 * flag sets whether the button is enabled.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationEvent
import com.instacart.shopper.picking.bagscan.impl.R

@Composable
fun BottomBar(
    eventConsumer: (ForceMarkBagLocationEvent) -> Unit,
    isConfirmEnabled: Boolean
) {
    Footer {
        // isConfirmEnabled goes straight into the spec's enabled flag. The modifier uses the
        // horizontal/vertical padding overload, so Keyline pads the sides and 12.dp pads the top
        // and bottom.
        Button(
            ButtonSpec(
                text = ResourceText(R.string.force_mark_bag_location_confirm_button),
                onClick = {
                    eventConsumer(ForceMarkBagLocationEvent.ForceMarkConfirmed())
                },
                enabled = isConfirmEnabled,
                type = ButtonType.Primary
            ),
            Modifier.padding(Keyline, 12.dp)
        )
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    PreviewThemeShopper {
        // The preview passes a no-op consumer and enables the button, so taps do nothing.
        BottomBar({}, true)
    }
}
