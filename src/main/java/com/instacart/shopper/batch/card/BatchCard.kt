/*
 * Draws a batch card as a swipeable row. The visible face is a clickable card, and swiping it
 * aside uncovers a flat grey panel that has its own click handler and coachmark. BatchCard hands
 * one SwipeToRevealState to the swipe container, to a swipe-tracking effect and to the hidden
 * panel, so all three see the same swipe position. Every user action leaves through the single
 * events callback. The smaller composables each draw one slice of BatchCardSpec as rows or columns
 * of icons and text, and toCoachmarkText turns an orientation state into coachmark text.
 */
package com.instacart.shopper.batch.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.images.StoreLogoImage
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToReveal
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState
import com.instacart.shopper.ids.compose.swipetoreveal.rememberSwipeToRevealState
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * The default state is remembered for this call site, so a caller that needs to move the card (for
 * example, to close it) must create the state itself and pass it in. Swiping is turned on or off
 * only by hiddenContentSpec.isSwipeable.
 */
@Composable
internal fun BatchCard(
    spec: BatchCardSpec,
    modifier: Modifier = Modifier,
    swipeToRevealState: SwipeToRevealState = rememberSwipeToRevealState(),
    events: (BatchCardEvent) -> Unit
) {
    // LaunchedEffect is keyed on the state object, so passing a different SwipeToRevealState
    // cancels the running SwipingEffect and starts a new one. Recompositions that keep the same
    // state leave it running.
    SwipeToReveal(
        swipeContent = {
            CardContent(spec = spec, events = events)
            // Reports the start and end of each swipe for as long as the card is shown.
            LaunchedEffect(swipeToRevealState) { SwipingEffect(swipeToRevealState, events).run() }
        },
        revealContent = {
            HiddenContent(
                spec = spec.hiddenContentSpec,
                orientationState = spec.swipeTutorialState,
                swipeToRevealState = swipeToRevealState,
                events = events
            )
        },
        modifier = modifier,
        state = swipeToRevealState,
        isSwipeable = spec.hiddenContentSpec.isSwipeable
    )
}

/**
 * Fills the full width and sits 4dp above the hidden panel, so the panel stays visually underneath
 * while the card is swiped.
 */
@Composable
internal fun CardContent(spec: BatchCardSpec, events: (BatchCardEvent) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        onClick = CardClickHandler(events),
        elevation = 4.dp,
    ) {
        // CardContentSlot returns a composable lambda, and the trailing () invokes it here inside
        // the Card's content scope.
        CardContentSlot(spec = spec, events = events)()
    }
}

/**
 * The row is top-aligned and padded by Keyline on both sides. The title with its coachmark comes
 * first, then the tag icons, and the warehouse logos are pushed to the far end.
 */
@Composable
internal fun TopRow(
    spec: BatchCardSpec,
    modifier: Modifier = Modifier,
    events: (BatchCardEvent) -> Unit
) {
    Row(
        modifier = modifier.padding(horizontal = Keyline),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This flag starts false and is held for as long as TopRow stays in composition.
        // TopRowContent can set it, and the dismiss handler receives the same object so it can
        // clear it; if each had its own copy, the coachmark could not be closed.
        val showCoachmark = remember { mutableStateOf(false) }
        Coachmark(
            spec = CoachmarkSpec(
                expanded = showCoachmark.value,
                text = spec.resurfacedState.toCoachmarkText(),
                preferredPosition = CoachmarkPosition.BelowAnchor,
                onDismissRequest = dismissCoachmarkHandler(events, showCoachmark)
            ),
            content = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title; a card whose resurfaced state is not ShouldStart never shows the
                    // coachmark from here.
                    TopRowContent(spec = spec, showCoachmark = showCoachmark)
                }
            }
        )
        // Unlike the rest of the top-aligned row, the tags are centred vertically, and they start
        // 8dp after the title.
        BatchTagsPreview(spec = spec, modifier = Modifier
            .padding(start = 8.dp)
            .align(Alignment.CenterVertically)
        )
        // Weight 1f takes all leftover width, so the logos stay flush with the end edge however
        // many tags come before them.
        Spacer(Modifier.weight(1f))
        WarehouseImages(spec = spec)
    }
}

/**
 * Draws one 24dp icon per preview, 8dp apart and in list order. An empty list gives an empty row.
 */
@Composable
internal fun BatchTagsPreview(spec: BatchCardSpec, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        spec.batchTagsPreview.forEach { preview ->
            IconBox(
                icon = preview.icon,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@Composable
internal fun Subtitle(spec: BatchCardSpec, modifier: Modifier = Modifier) {
    Text(
        text = spec.subtitle,
        modifier = modifier,
    )
}

/**
 * Each URL becomes a 40dp circle-cropped logo, 8dp apart, tagged with its own URL for tests. If
 * two entries share a URL, they also share a test tag.
 */
@Composable
internal fun WarehouseImages(spec: BatchCardSpec, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        spec.imageURLs.forEach { url ->
            StoreLogoImage(
                image = NetworkImage(url = url,
                    placeholderSpec = StorePlaceholderSpec(tint = ColorSpec.SystemGrayscale00),
                    transformations = listOf(CircleCropTransformation())
                ),
                modifier = Modifier
                    .testTag(url)
                    .size(40.dp)
            )
        }
    }
}

/**
 * Stacks one line of text per address, in list order, 4dp apart. An empty list gives an empty
 * column.
 */
@Composable
internal fun Addresses(spec: BatchCardSpec, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        spec.addresses.forEach { address ->
            Text(text = address)
        }
    }
}

@Composable
internal fun OverviewItems(spec: BatchCardSpec, modifier: Modifier = Modifier) {
    val leadingOverviewItem = spec.leadingOverviewItem
    val trailingOverviewItem = spec.trailingOverviewItem
    // When both items are null, nothing is emitted, so the caller's modifier (and any padding it
    // carries) takes up no space.
    if (leadingOverviewItem != null || trailingOverviewItem != null ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Keyline),
            verticalAlignment = Alignment.Top
        ) {
            // Weights split the width left after the Keyline gap. With a 300dp row and gap K, the
            // leading item gets 0.4×(300−K) and the trailing one 0.6×(300−K). When only one item
            // is present, it is the only weighted child and takes all of that width.
            if (leadingOverviewItem != null) {
                OverviewItem(
                    overviewItem = leadingOverviewItem,
                    modifier = Modifier
                        .weight(0.4f)
                        .testTag("leading_overview_item_tag")
                )
            }
            if (trailingOverviewItem != null) {
                OverviewItem(
                    overviewItem = trailingOverviewItem,
                    modifier = Modifier.weight(0.6f)
                )
            }
        }
    }
}

@Composable
internal fun OverviewItem(overviewItem: BatchOverviewItem, modifier: Modifier = Modifier) {
    // A 24dp icon followed by text that is cut off after two lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        IconBox(
            icon = overviewItem.icon,
            modifier = Modifier.size(24.dp)
        )
        Text(text = overviewItem.text, maxLines = 2)
    }
}

@Composable
internal fun FooterItem(spec: FooterItemSpec, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so when a colour is set it fills the 10dp
    // vertical and Keyline horizontal padding too. A null colour leaves the caller's modifier
    // unchanged.
    val updatedModifier = spec.backgroundColor?.let {
        modifier.background(it.value)
    } ?: modifier
    Row(
        modifier = updatedModifier
            .padding(vertical = 10.dp)
            .padding(horizontal = Keyline),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconBox(
            icon = spec.icon,
            modifier = Modifier.size(24.dp)
        )
        // Text longer than two lines ends in an ellipsis instead of growing the footer.
        Text(text = spec.text, overflow = TextOverflow.Ellipsis, maxLines = 2)
    }
}

/**
 * The panel starts Keyline from the card's edge, fills the height of the swipe row, and is a flat,
 * square-cornered SystemGrayscale10 surface with no elevation.
 */
@Composable
private fun HiddenContent(
    spec: HiddenContentSpec,
    orientationState: HidingBatchesOrientationState,
    swipeToRevealState: SwipeToRevealState,
    events: (BatchCardEvent) -> Unit
) {
    // Tapping sends the spec's own event rather than a fixed one; when buttonEnabled is false, taps
    // send nothing.
    Card(
        modifier = Modifier
            .padding(start = Keyline)
            .fillMaxHeight(),
        onClick = HiddenContentClickHandler(events, spec),
        enabled = spec.buttonEnabled,
        containerColor = ColorSpec.SystemGrayscale10.value(),
        shape = RoundedCornerShape(0.dp),
        elevation = 0.dp,
    ) {
        // The hidden panel's icon and text, with the swipe tutorial's coachmark above them.
        HiddenContentCoachmark(
            swipeTutorialState = orientationState,
            swipeToRevealState = swipeToRevealState,
            events = events,
            spec = spec
        )
    }
}

/**
 * Works on a nullable receiver. Only ShouldStart produces real text, taken from its config's
 * resource. Null and every other state fall to the else branch, which gives a spec built from an
 * empty string.
 */
internal fun HidingBatchesOrientationState?.toCoachmarkText(): TextSpec {
    return when (this) {
        is HidingBatchesOrientationState.ShouldStart -> {
            // The is-check smart-casts this, which makes config reachable without an explicit
            // cast.
            ResourceText(this.config.text)
        }
        else -> "".toTextSpec()
    }
}
