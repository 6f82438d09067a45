/*
 * Turns a list of label specs into design-system markers and shows them together in one
 * MarkerGroup. Previews render it with no labels, one label and two labels. The two fixed label
 * kinds map to string resources, while server-provided text is passed through as given. All
 * previews share one helper that wraps content in the shopper preview theme on a padded white box.
 */
package com.instacart.shopper.batch_accept_iss.picking.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.MarkerGroup
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.shopper.batch.accept.iss.impl.R

@Composable
internal fun BatchAcceptPickingLabels(
    specs: List<BatchAcceptPickingLabelsSpec>,
    modifier: Modifier = Modifier,
) {
    // Marker specs are rebuilt only when the label specs change
    val labels = remember(specs) {
        // The input order is kept, so markers appear in the same order as the specs. Duplicate
        // specs give duplicate markers, and an empty list gives an empty group.
        specs
            .map {
                // The when is exhaustive over the sealed class, so a new spec subtype fails to
                // compile until a branch is added here.
                when (it) {
                    BatchAcceptPickingLabelsSpec.Alcoholic -> MarkerSpec.Default(text = ResourceText(R.string.is_alcohol))
                    BatchAcceptPickingLabelsSpec.SplitOrder -> MarkerSpec.Default(text = ResourceText(R.string.split_order))
                    is BatchAcceptPickingLabelsSpec.ServerProvided -> {
                        // The server text is wrapped as a literal TextSpec with no resource
                        // lookup, so it is shown exactly as received.
                        MarkerSpec.Default(
                            text = TextSpec(it.text)
                        )
                    }
                }
            }
    }

    MarkerGroup(
        markers = labels.toList(),
        modifier = modifier
    )
}

@Preview
@Composable
private fun PreviewBatchAcceptPickingLabels_Empty() {
    Preview {
        BatchAcceptPickingLabels(
            specs = emptyList()
        )
    }
}

@Preview
@Composable
private fun PreviewBatchAcceptPickingLabels_Single() {
    Preview {
        BatchAcceptPickingLabels(
            specs = listOf(BatchAcceptPickingLabelsSpec.Alcoholic)
        )
    }
}

@Preview
@Composable
private fun PreviewBatchAcceptPickingLabels_Multiple() {
    Preview {
        BatchAcceptPickingLabels(
            specs = listOf(
                BatchAcceptPickingLabelsSpec.Alcoholic,
                BatchAcceptPickingLabelsSpec.SplitOrder,
            )
        )
    }
}

@Composable
private fun Preview(body: @Composable () -> Unit) {
    PreviewThemeShopper {
        // Content sits top-start inside 8dp of padding on white, so markers show against a plain
        // background.
        Box(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(8.dp),
            content = { body() },
            contentAlignment = Alignment.TopStart,
        )
    }
}
