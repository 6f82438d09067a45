/*
 * Shows a nearby-items section: a title row, then one horizontal row of cells built from the
 * spec's cell list. Each cell, image or empty, takes an equal weighted share of the row's width,
 * so empty cells hold their slots and keep the images in place. Tapping an image passes that
 * cell's index in the full list to the spec's onItemClick. A preview renders the section with a
 * mix of image and empty cells.
 */
package com.instacart.shopper.picking.item.details.models

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.item.details.impl.R

@Composable
fun ItemDetailsNearbyItems(spec: ItemDetailsNearbyItemsSpec) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Keyline)
    ) {
        // The builder is given BodyRegular for all three of its styles, but the leading label sets
        // its own BodyEmphasized style and grayscale 80 color.
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                leading(RowBuilder.Label(
                    text = ResourceText(R.string.nearby_items_title),
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.SystemGrayscale80
                ))
            }.build("nearby_items_title")
        )
        // Keyline sets both the side padding and the gap between cells. The enclosing column's
        // bottom Keyline padding separates this row from whatever follows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline),
            horizontalArrangement = Arrangement.spacedBy(Keyline),
            verticalAlignment = Alignment.Top
        ) {
            // The index counts Empty cells too. In the preview the third image is at position 3,
            // so tapping it reports 3, not 2.
            spec.nearbyItemCells.forEachIndexed { index, cell ->
                when (cell) {
                    is ItemDetailNearbyItemCell.Image -> {
                        NearbyItemImage(
                            imageUrl = cell.itemImage,
                            onClick = { spec.onItemClick(index) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    is ItemDetailNearbyItemCell.Empty -> {
                        // An Empty cell is a blank box with the same weight as an image, so it
                        // takes an equal share of the width. In the preview's five cells, each
                        // gets about a fifth of the row after the four Keyline gaps.
                        Box(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun NearbyItemImage(
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier, which holds the weight, is applied first, then the click handler,
    // then full width and a fixed 100.dp height. As a result the whole image box responds to taps.
    ContentBox(
        NetworkImage(imageUrl, null, ItemPlaceholderSpec(), ItemPlaceholderSpec()),
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .height(100.dp)
    )
}

@Preview
@Composable
fun ItemDetailsNearbyItemsPreview() {
    // The section is wrapped in the shopper preview theme so the design-system colors and text
    // styles resolve.
    PreviewThemeShopper {
        ItemDetailsNearbyItems(
            spec = ItemDetailsNearbyItemsSpec(
                nearbyItemCells = listOf(
                    ItemDetailNearbyItemCell.Image(
                        itemImage = "https://dummyimage.com/600x400/ffe763/ffffff.png&text=I8",
                    ),
                    ItemDetailNearbyItemCell.Image(
                        itemImage = "https://dummyimage.com/600x400/ffe763/ffffff.png&text=I8",
                    ),
                    ItemDetailNearbyItemCell.Empty,
                    ItemDetailNearbyItemCell.Image(
                        itemImage = "https://dummyimage.com/600x400/ffe763/ffffff.png&text=I8",
                    ),
                    ItemDetailNearbyItemCell.Empty
                ),
                onItemClick = {}

            )

        )
    }
}
