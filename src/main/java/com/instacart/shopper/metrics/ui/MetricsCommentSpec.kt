/*
 * Immutable inputs for MetricsComment; textMaxLines limits only the first text, and
 * backgroundColor may be null.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class MetricsCommentSpec(
    val text: AttributedTextSpec,
    val textMaxLines: UInt,
    val subtext: AttributedTextSpec,
    val backgroundColor: ColorSpec?,
)
