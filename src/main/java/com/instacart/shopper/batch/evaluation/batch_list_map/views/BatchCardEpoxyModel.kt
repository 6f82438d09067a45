/*
 * Builds an Epoxy list item that renders a BatchCard for a spec, padded by Keyline at the sides
 * and bottom, and passes card events to the caller.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.views

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.batch.card.BatchCard
import com.instacart.shopper.batch.card.BatchCardEvent
import com.instacart.shopper.batch.card.BatchCardSpec
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel

/**
 * The card draws from the spec handed to the content lambda, not the captured one, and the id is
 * set through also, so callers get a model that is already keyed.
 */
fun BatchCardEpoxyModel(
    id: String,
    spec: BatchCardSpec,
    events: (BatchCardEvent) -> Unit,
) = ComposeEpoxyModel(spec, false) { boundSpec ->
    BatchCard(
        spec = boundSpec,
        modifier = Modifier.padding(horizontal = Keyline).padding(bottom = Keyline),
        events = events
    )
}.also { it.id(id) }
