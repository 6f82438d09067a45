package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text

/**
 * The offer's steps in order, its hint, then its buttons. onStart runs when the offer shows and
 * onStop when it leaves the screen or another offer takes its place.
 */
@Composable
fun GuaranteeOffer(
    spec: GuaranteeOfferSpec,
    modifier: Modifier = Modifier,
) {
    DisposableEffect(spec.id) {
        spec.onStart()
        onDispose { spec.onStop() }
    }
    Column(modifier = modifier) {
        spec.steps.forEachIndexed { index, step ->
            when (step) {
                is StepSpec.StepArriveToSpec -> StepArriveToRow(step, index, spec.steps.size)
                is StepSpec.StepNearbySpec -> StepNearbyStoresRow(step, index, spec.steps.size)
            }
        }
        spec.bottomHint?.let { hint ->
            Text(hint.text, Modifier.padding(top = 8.dp))
        }
        ActionButtonsRow(
            modifier = Modifier.padding(top = 16.dp),
            headButtonSpec = spec.headButton,
            tailButtonSpec = spec.tailButton,
        )
    }
}
