package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Every field is optional.
 */
data class MetricsFullscreenMessageSpec(
        val heroImage: ContentSlot? = null,
        val title: AttributedTextSpec? = null,
        val subtitle: AttributedTextSpec? = null,
        val imageIcons: List<ContentSlot>? = null)
