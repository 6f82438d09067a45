/*
 * Renders a slider's centered title label whose color follows the enabled state and whose opacity
 * follows the drag state read from an interaction source. A caller that passes the same source it
 * gives the slider gets the dimming while dragging. Otherwise a private source is remembered here,
 * and since it is never passed on, it never sees a drag.
 */
package com.instacart.design.shopper.molecules.buttons.internal.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.trim

@Composable
fun SliderText(
    text: TextSpec,
    isEnabled: Boolean,
    interactionSource: MutableInteractionSource?,
    modifier: Modifier,
) {
    // The remembered fallback keeps one source across recompositions, so the collected drag state
    // stays stable.
    val sliderInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isDragged by sliderInteractionSource.collectIsDraggedAsState()

    // The label is dimmed to half opacity while the slider is being dragged.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyleSpec.Title.trim(),
        color = (if (isEnabled) ColorSpec.Default else ColorSpec.SystemGrayscale30).value()
            .copy(alpha = if (isDragged) 0.5f else 1f),
        textAlign = TextAlign.Center
    )
}
