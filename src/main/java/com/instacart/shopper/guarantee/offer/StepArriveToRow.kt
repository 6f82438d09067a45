/*
 * Lays out one arrive-to step inside StepRowContainer, which gets the spec plus the step's index
 * and count: title and optional subtitle stack in a left column, with a circle icon to the right
 * only when a navigate spec is present.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.Text
import com.instacart.shopper.ids.shopper.circleicons.CircleIcon

@Composable
fun StepArriveToRow(
    spec: StepSpec.StepArriveToSpec,
    index: Int,
    size: Int,
) {
    StepRowContainer(stepState = spec, stepIndex = index, stepSize = size) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text column all width left after the icon, so long text wraps
            // rather than crowding the icon.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                StepTextComponent(spec.text)
            }

            if (spec.navigateSpec != null) {
                CircleIcon(spec.navigateSpec)
            }
        }
    }
}

@Composable
fun StepTextComponent(state: TextState) {
    Text(state.title)
    // The second text line is drawn only when a subtitle is set.
    state.subtitle?.let {
        Text(it)
    }
}
