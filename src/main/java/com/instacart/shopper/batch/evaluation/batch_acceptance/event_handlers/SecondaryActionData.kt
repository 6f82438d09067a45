/*
 * Pairs a secondary button's label with the callback run on click.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.text.TextSpec

data class SecondaryActionData(
    val text: TextSpec,
    val onClick: () -> Unit,
)
