/*
 * Draws an item-details header: a 200dp network image centered in a full-width padded box, with an
 * optional identifier icon pinned to the top-left. Only the image forwards taps to imageClick, and
 * the icon is skipped when identificationIcon is null.
 */
package com.instacart.shopper.picking.item.details.models

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
internal fun ItemDetailsImageHeader(
    url: String?,
    identificationIcon: IdentifierIcons?,
    imageClick: () -> Unit,
) {
    // TopStart is the default only for the icon, because the image sets its own Center alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clickable comes after size, so the tap target is just the 200dp image square, not the
        // whole header.
        ContentBox(
            NetworkImage(
                url,
                null,
                ItemPlaceholderSpec(),
                ItemPlaceholderSpec()
            ),
            modifier = Modifier
                .size(200.dp)
                .align(Alignment.Center)
                .clickable(onClick = imageClick)
        )

        if (identificationIcon != null) {
            // This padding adds to the Box's own 16dp, so the icon sits 32dp from the left edge
            // and 28dp from the top.
            IdentifierIcon(
                identificationIcon,
                IconSize.Large,
                null,
                Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .align(Alignment.TopStart)
            )
        }
    }
}
