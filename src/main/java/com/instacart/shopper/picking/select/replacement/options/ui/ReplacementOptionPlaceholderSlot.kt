/*
 * Fills its slot with a scan icon framed by a 1 dp border with 8 dp rounded corners. The icon tint
 * and the border share the same grayscale color, and the content description comes from a string
 * resource so the icon is announced to accessibility services.
 */
package com.instacart.shopper.picking.select.replacement.options.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.select.replacement.options.impl.R

/**
 * Placeholder slot that shows a bordered scan icon without an image.
 */
object ReplacementOptionPlaceholderSlot : ContentSlot {
    /**
     * Runs in BoxScope, so the containing box decides the size that fillMaxSize expands into.
     */
    @Composable
    override fun BoxScope.Content() {
        // Modifier order matters: the border is drawn around the full size first, then 12 dp of
        // padding insets the icon inside that border.
        IconBox(
            icon = Icons.Scan.customize(
                tint = ColorSpec.SystemGrayscale20,
                contentDescription = ResourceText(R.string.scan_slot_placeholder_content_description)
            ),
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, ColorSpec.SystemGrayscale20.value(), RoundedCornerShape(8.dp))
                .padding(12.dp)
        )
    }
}
