/*
 * Renders a picking item-alternative card in Compose by choosing a layout from the spec variant: a
 * compact row or a large centered column. The compact row shows an 80dp image, a details column
 * and a pick-to-light indicator. The large column shows a 220dp image, then an optional tag, the
 * title and the subtitle. Both layouts share Title, Subtitle and BatchRankIconIndicator. When a
 * batch rank icon is present, both layouts push the image away from the box's start so the icon,
 * pinned top-start, overlaps only its corner.
 */
package com.instacart.shopper.picking.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.shopper.ids.shopper.item.PickToLight

@Composable
fun ItemAlternativeCard(
    spec: ItemAlternativeSpec,
    modifier: Modifier = Modifier
) {
    // Each branch passes the caller's modifier through unchanged, so outer sizing and padding
    // apply to whichever layout is chosen.
    when (spec) {
        is ItemAlternativeSpec.Compact -> ItemCompactDisplay(
            spec, modifier
        )

        is ItemAlternativeSpec.Large -> ItemLargeDisplay(
            spec, modifier
        )
    }
}

@Composable
fun ItemCompactDisplay(
    compact: ItemAlternativeSpec.Compact,
    modifier: Modifier = Modifier
) {

    val pickToLightIndicator = compact.pickToLightIndicator

    val iconState = pickToLightIndicator?.feature?.iconState
    Row(
        modifier = modifier
            .fillMaxWidth()
            .let {
                // Click handling is added only when onClick is set, so rows without a handler get
                // no ripple or click semantics.
                if (compact.onClick != null) {
                    it.clickable { compact.onClick.invoke() }
                } else {
                    it
                }
            }
            // Narrower end padding when a pick-to-light icon is shown
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = if (iconState?.drawable != null) 4.dp else Keyline,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the presence of a batch rank matters here, not its value: with one the image starts
        // 12dp in, without one it starts at 0dp.
        val imageStartPadding = compact.batchRank?.let { 12.dp } ?: 0.dp
        Image(compact.image, compact.batchRank, imageStartPadding)
        // Weight 1 gives the details all width left between the image and the indicator, so long
        // titles wrap instead of pushing the indicator out.
        ItemDetails(compact, Modifier.weight(1F))
        // This composes nothing when the indicator spec or its feature is null; the end padding
        // above already accounts for that case.
        PickToLightIndicator(
            spec = pickToLightIndicator,
            modifier = Modifier
                .padding(top = 4.dp)
                .align(Alignment.Top)
        )
    }
}

@Composable
fun Image(
    slot: ContentSlot,
    batchRankIcon: IconSlot?,
    imageStartPadding: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        ContentBox(
            contentSlot = slot, modifier = Modifier
                .padding(start = imageStartPadding)
                .size(80.dp)
        )
        // Declared after the image, so it is drawn on top of it within the Box.
        BatchRankIconIndicator(
            slot = batchRankIcon, modifier = Modifier
                .padding(2.dp)
                .size(24.dp)
                .align(Alignment.TopStart)
        )
    }
}


@Composable
fun ItemLargeDisplay(
    large: ItemAlternativeSpec.Large,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(Keyline),
    ) {
        LargeImage(large)
        // The large layout shows the tag above the title, while ItemDetails shows it after the
        // subtitle.
        large.tag?.let { PickingTag(it) }
        Title(large.title, Modifier.padding(top = 4.dp))
        Subtitle(large.subtitle)
    }
}


/**
 * Takes the base spec, so either variant works; it reads only title, subtitle and tag.
 */
@Composable
fun ItemDetails(
    spec: ItemAlternativeSpec, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(start = 16.dp)
    ) {
        Title(spec.title)
        Subtitle(spec.subtitle)
        spec.tag?.let { PickingTag(it) }
    }
}

@Composable
fun Title(
    spec: TitleSpec,
    modifier: Modifier = Modifier
) {
    Text(
        text = spec.text,
        modifier = modifier,
        style = spec.style
    )
}

@Composable
fun Subtitle(
    spec: SubtitleSpec
) {
    // The 4dp vertical padding is fixed here, because callers cannot pass a modifier.
    Text(
        text = spec.text,
        modifier = Modifier.padding(vertical = 4.dp),
        style = spec.style
    )
}

@Composable
fun LargeImage(
    large: ItemAlternativeSpec.Large,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier) {

            val batchRank = large.batchRank
            // The large layout uses 16dp here, against 12dp in the compact one, to suit its 32dp
            // rank icon and 220dp image.
            val imageStartPadding = batchRank?.let { 16.dp } ?: 0.dp
            ContentBox(
                contentSlot = large.image, modifier = Modifier
                    .padding(start = imageStartPadding)
                    .size(220.dp),
                alignment = Alignment.Center
            )

            BatchRankIconIndicator(
                slot = large.batchRank, modifier = Modifier
                    .padding(2.dp)
                    .size(32.dp)
                    .align(Alignment.TopStart)
            )
        }
    }
}

@Composable
fun BatchRankIconIndicator(
    slot: IconSlot?,
    modifier: Modifier = Modifier
) {
    // A null slot emits nothing, so callers can pass an optional rank without checking it.
    if (slot == null) return

    IconBox(icon = slot, modifier = modifier)
}

@Composable
fun PickToLightIndicator(
    spec: PickToLightIndicatorSpec?,
    modifier: Modifier = Modifier
) {
    // Renders only when both the spec and its feature are non-null; otherwise it leaves no space
    // in the row.
    spec?.feature?.let { feature ->
        PickToLight(feature, modifier)
    }
}
