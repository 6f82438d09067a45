/*
 * Renders a design-system Button from the given ButtonSpec.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

@Composable
fun BatchListButtonContent(spec: ButtonSpec) {
    // The 6dp vertical padding spaces the button from the items above and below it.
    Button(
        spec = spec,
        modifier = Modifier.padding(vertical = 6.dp)
    )
}
