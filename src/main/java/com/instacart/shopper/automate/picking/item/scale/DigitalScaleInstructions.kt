/*
 * Shows the digital-scale instructions string as centered, emphasized body text on a grey panel
 * inside a lazy list item.
 */
package com.instacart.shopper.automate.picking.item.scale

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.automate.picking.impl.R

@Composable
internal fun LazyItemScope.DigitalScaleInstructions() {
    // Modifier order matters: the outer padding insets the panel 47dp horizontally and 10dp
    // vertically, the background is drawn inside that inset, and the inner 10dp padding keeps the
    // text off the panel's edges. Only the start corners are rounded by 12dp, so the end side
    // stays square.
    Text(
        text = ResourceText(R.string.picking_digital_scale_instructions),
        modifier = Modifier
            .padding(
                horizontal = 47.dp,
                vertical = 10.dp
            )
            .background(
                color = ColorSpec.SystemGrayscale10.value(),
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 12.dp
                )
            )
            .padding(10.dp),
        style = TextStyleSpec.BodyEmphasized,
        textAlign = TextAlign.Center
    )
}
