/*
 * Holds the input for MetricsRatingRow: icons drawn in list order and a label shown at the
 * trailing end.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

data class MetricsRatingRowSpec(
    val icons: List<IconSlot>,
    val trailingLabel: RichTextSpec,
) : MetricsContentSpec()
