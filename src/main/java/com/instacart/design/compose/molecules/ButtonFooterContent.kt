package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

/**
 * The footer's single full-width button, inset by the keyline at the sides and 12dp above and
 * below.
 */
@Composable
internal fun ButtonFooterContent(buttonSpec: ButtonSpec) {
    Button(
        spec = buttonSpec,
        modifier = Modifier.padding(vertical = 12.dp),
    )
}
