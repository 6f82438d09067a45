/*
 * Pairs rich text with its alignment as one content item for MetricsText.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.compose.atoms.text.RichTextSpec

data class MetricsTextSpec(
    val textSpec: RichTextSpec,
    val textAlign: TextAlign
) : MetricsContentSpec()
