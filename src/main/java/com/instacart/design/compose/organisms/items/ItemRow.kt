/*
 * Lays out an item as one row, with a fixed-size rounded image slot at the start and the spec's
 * middle slot filling the remaining width. The outer box takes the caller's modifier. The inner
 * box adds 16dp horizontal and 12dp vertical padding at full width. The row spaces its children
 * 8dp apart and aligns them to the top.
 */
package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec

val ImageSize = 96.dp
/**
 * Clip is applied after size, so the image slot's content is cut to a 96dp square with 12dp
 * rounded corners.
 */
val ImageShape = RoundedCornerShape(12.dp)

/**
 * Row with a clipped image on the left and the middle slot content filling the rest.
 */
@Composable
fun ItemRow(spec: ItemRowSpec, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                ContentBox(
                    contentSlot = spec.imageSlot,
                    modifier = Modifier.size(ImageSize).clip(ImageShape)
                )
                // weight(1f) gives the column all width left after the image and the gap; for
                // example, in a 360dp box: 360 − 32 padding − 96 − 8 = 224dp.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The slot content is emitted inside this Column, so whatever it draws stacks
                    // vertically in the space to the right of the image.
                    with(spec.middleSlot) { Content() }
                }
            }
        }
    }
}
