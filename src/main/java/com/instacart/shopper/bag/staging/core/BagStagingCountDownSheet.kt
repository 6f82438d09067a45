/*
 * Draws a bag-staging sheet with a scrolling body and a countdown button at the bottom.
 * BagStagingCountDownSheet lays out a full-width column. First comes the scrollable body from
 * InformationSheetBody, which shows an optional network image, a title marked as a heading, and a
 * description. Below it sits a CountdownButton whose duration comes from the spec's delay in
 * seconds. Image fills the full width and renders any content slot at a 16:9 ratio.
 */
package com.instacart.shopper.bag.staging.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.sheet.ScrollableSheetContent
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.ids.shopper.image.NetworkImage
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
internal fun BagStagingCountDownSheet(spec: BagStagingDelayedEffectSheetSpec) {
    // mergeDescendants makes accessibility services treat the whole sheet, body and button
    // together, as one node.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScrollableSheetContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline),
            state = rememberScrollState(),
            content = { InformationSheetBody(spec) }
        )
        // The countdown runs from start to end for delayInSeconds, so a delay of 5 becomes a
        // 5-second Duration. The label passes through orEmpty, and the enabled flag and onDismiss
        // come straight from spec.button.
        CountdownButton(
            spec = CountdownButtonSpec(
                spec.button.text.orEmpty(),
                spec.delayInSeconds.toLong().toDuration(DurationUnit.SECONDS),
                Direction.START_TO_END,
                false,
                spec.button.isEnabled,
                spec.button.onDismiss,
                CountdownButtonSpec.ButtonColors(
                    ColorSpec.BrandPrimaryRegular,
                    ColorSpec.SystemGrayscale30
                )
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Keyline)
        )
    }
}

/**
 * Height follows width, so a box 360 dp wide is 202.5 dp tall.
 */
@Composable
fun Image(slot: ContentSlot) {
    ContentBox(
        contentSlot = slot,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    )
}

@Composable
private fun ColumnScope.InformationSheetBody(spec: BagStagingDelayedEffectSheetSpec) {
    // With no image, both the image and its spacer are skipped, so the title sits one padding
    // below the top.
    spec.image?.let { value ->
        Spacer(modifier = Modifier.height(SheetContentVerticalPadding))
        Image(slot = NetworkImage(value, null, ItemPlaceholderSpec()))
    }
    Spacer(modifier = Modifier.height(SheetContentVerticalPadding))
    // Heading semantics let screen readers jump to the title, and the Keyline bottom padding
    // separates it from the description.
    Text(
        text = spec.title,
        style = TextStyleSpec.Title,
        modifier = Modifier
            .padding(bottom = Keyline)
            .semantics { heading() },
    )
    Text(text = spec.description, style = TextStyleSpec.BodyRegular)
    Spacer(modifier = Modifier.height(SheetContentVerticalPadding))
}

/**
 * Vertical spacing used above the image, above the title and below the description.
 */
private val SheetContentVerticalPadding = 24.dp
