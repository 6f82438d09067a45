/*
 * Draws an item image loaded from a URL across the whole slot, with a small round close icon laid
 * over its top-end corner. ReplacementOptionSlot is a ContentSlot, so a ContentBox renders it by
 * calling Content within its BoxScope, and that scope is what lets the icon use align. Because it
 * is a data class, two slots with equal URL and description compare equal.
 */
package com.instacart.shopper.picking.select.replacement.options.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.select.replacement.options.impl.R

data class ReplacementOptionSlot(
    val imageUrl: String?,
    val contentDescription: String?
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // The image fills the box. The same placeholder spec is passed for both placeholder
        // arguments, and a null description stays null rather than becoming a text spec.
        ContentBox(
            NetworkImage(
                imageUrl,
                contentDescription?.toTextSpec(),
                ItemPlaceholderSpec(),
                ItemPlaceholderSpec(),
            ),
            Modifier.fillMaxSize(),
        )

        // Small round "remove" badge in the top end corner of the image
        IconBox(
            Icons.Close.customize(
                ColorSpec.SystemGrayscale00,
                ResourceText(R.string.remove_content_description)
            ),
            Modifier
                .size(16.dp)
                .align(Alignment.TopEnd)
                .background(ColorSpec.SystemGrayscale80.value(), CircleShape)
                .clip(CircleShape)
                .padding(2.dp),
        )
    }
}

@Preview
@Composable
private fun ReplacementOptionSlotPreview() {
    PreviewThemeShopper {
        // A null URL and description show the slot with no image to load, inside a 64 dp box.
        ContentBox(
            ReplacementOptionSlot(imageUrl = null, contentDescription = null),
            Modifier.size(64.dp),
        )
    }
}
