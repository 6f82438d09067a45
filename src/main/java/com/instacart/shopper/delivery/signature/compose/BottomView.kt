/*
 * Draws a bottom action bar made of a 4dp gray divider across the full width, with a row of two
 * buttons 16dp below it. The caller owns all state: it supplies both click callbacks and decides
 * whether the save button is enabled.
 */
package com.instacart.shopper.delivery.signature.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.shopper.delivery.signature.impl.R

/**
 * The caller's modifier is applied only to the outer Column. The divider and the row each start
 * from a fresh Modifier and fill that column's width.
 */
@Composable
fun BottomView(
    isSaveEnabled: Boolean,
    saveClick: () -> Unit,
    clearClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Divider
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(4.dp)
                .background(ColorSpec.SystemGrayscale30.value(), RectangleShape)
        )
        // Buttons
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // No enabled value is passed here, so unlike save, the clear button does not follow
            // isSaveEnabled.
            SmallButton(SmallButtonSpec(
                text = ResourceText(R.string.text_clear),
                onClick = clearClick,
                type = ButtonType.Secondary
            ))
            // With SpaceBetween and two children, save sits at the row's end edge and clear at its
            // start edge.
            SmallButton(
                SmallButtonSpec(
                    text = ResourceText(R.string.is_text_save),
                    onClick = saveClick,
                    enabled = isSaveEnabled,
                    type = ButtonType.Primary
                )
            )
        }
    }
}
