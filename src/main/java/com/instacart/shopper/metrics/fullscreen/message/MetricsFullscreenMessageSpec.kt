package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

import java.util.ArrayList

/**
 * Every field is optional; imageIcons is an untyped list, so its element types are not checked
 * here.
 */
data class MetricsFullscreenMessageSpec(
        val heroImage: ContentSlot? = null,
        val title: AttributedTextSpec? = null,
        val subtitle: AttributedTextSpec? = null,
        val imageIcons: ArrayList<*>? = null)
