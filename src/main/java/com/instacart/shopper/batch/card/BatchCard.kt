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

@Composable
internal fun BatchCard(
    spec: BatchCardSpec,
    modifier: Modifier = Modifier,
    swipeToRevealState: SwipeToRevealState = rememberSwipeToRevealState(),
    events: (BatchCardEvent) -> Unit
) {
    SwipeToReveal(
        content = {
            CardContent(spec = spec, events = events)
            LaunchedEffect(Unit) { batchCardEffect(swipeToRevealState, events) }
        },
        hidden = {
            HiddenContent(
                spec = spec.hiddenContentSpec,
                orientationState = spec.swipeTutorialState,
                swipeToRevealState = swipeToRevealState,
                events = events
            )
        },
        modifier = modifier,
        state = swipeToRevealState,
        dragEnabled = spec.hiddenContentSpec.isSwipeable
    )
}

@Composable
internal fun CardContent(spec: BatchCardSpec, events: (BatchCardEvent) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        onClick = { events(BatchCardEvent.BatchCardClicked) },
        elevation = 4.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth(),) {
            TopRow(spec = spec, events = events)
            Subtitle(
                spec = spec,
                modifier = Modifier
                    .padding(horizontal = Keyline)
                    .padding(top = 8.dp, bottom = 12.dp)
            )
            OverviewItems(
                spec = spec,
                modifier = Modifier
                    .padding(horizontal = Keyline)
                    .padding(bottom = 12.dp)
            )
            // Footer items are drawn in list order at full width, with no horizontal padding from
            // the card.
            if (spec.footerItems.isNotEmpty()) {
                spec.footerItems.forEach {
                    FooterItem(
                        spec = it,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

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
        // Kept across recompositions but not keyed on spec, so a coachmark that is already showing
        // stays up until it is dismissed, even if the resurfaced state changes.
        val showCoachmark = remember { mutableStateOf(false) }
        Coachmark(
            spec = CoachmarkSpec(
                isShowing = showCoachmark.value,
                text = spec.resurfacedState.toCoachmarkText(),
                position = CoachmarkPosition.BelowAnchor,
                onDismiss = {
                    events(BatchCardEvent.CoachMarkDismissed)
                    showCoachmark.value = false
                }
            ),
            content = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    TopRowTitle(spec = spec)
                    Spacer(modifier = Modifier.height(8.dp))
                    BatchCardHeader(spec = spec.header)
                    // Keyed on the header, so a new header cancels a pending delay and starts it
                    // again. A card whose resurfaced state is not ShouldStart never shows the
                    // coachmark from here.
                    LaunchedEffect(spec.header) {
                        if (spec.resurfacedState is HidingBatchesOrientationState.ShouldStart) {
                            coachMarkDelay()
                            showCoachmark.value = true
                        }
                    }
                }
            }
        )
        // This overrides the row's Top alignment, so the tags are centred against the taller
        // title/header column.
        BatchTagsPreview(spec = spec, modifier = Modifier
            .padding(start = 8.dp)
            .align(Alignment.CenterVertically)
        )
        // Takes up all the leftover width, pushing the warehouse logos to the end of the row.
        Spacer(Modifier.weight(1f))
        WarehouseImages(spec = spec)
    }
}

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

@Composable
internal fun WarehouseImages(spec: BatchCardSpec, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each logo's test tag is its URL, so duplicate URLs produce duplicate tags.
        spec.imageURLs.forEach { url ->
            StoreLogoImage(
                image = NetworkImage(url = url,
                    placeholderSpec = StorePlaceholderSpec(radius = 5, color= ColorSpec.SystemGrayscale00),
                    transformations = listOf(CircleCropTransformation())
                ),
                modifier = Modifier
                    .testTag(url)
                    .size(40.dp)
            )
        }
    }
}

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
    // If both items are null, the whole row and its bottom padding are dropped, so the card gets
    // no empty 12dp gap.
    if (leadingOverviewItem != null || trailingOverviewItem != null ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Keyline),
            verticalAlignment = Alignment.Top
        ) {
            // With both items present, the width after the Keyline gap splits 40/60. If only one
            // is present, its weight alone fills the row.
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
    // The background is added before the padding, so the colour also covers the 10dp vertical and
    // Keyline horizontal padding.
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
        Text(text = spec.text, overflow = TextOverflow.Ellipsis, maxLines = 2)
    }
}

@Composable
private fun HiddenContent(
    spec: HiddenContentSpec,
    orientationState: HidingBatchesOrientationState,
    swipeToRevealState: SwipeToRevealState,
    events: (BatchCardEvent) -> Unit
) {
    // Tapping sends the spec's own onClick event rather than a fixed one; when buttonEnabled is
    // false, taps send nothing.
    Card(
        modifier = Modifier
            .padding(start = Keyline)
            .fillMaxHeight(),
        onClick = { events(spec.onClick) },
        enabled = spec.buttonEnabled,
        containerColor = ColorSpec.SystemGrayscale10.value,
        shape = RectangleShape,
        elevation = 0.dp,

    ) {
        // Other orientation states leave this flag as it was, so the tutorial stays in whatever
        // state the last ShouldStart or ShouldStop left it.
        var shouldShowToggleBoundsTutorial by remember { mutableStateOf(false) }
        // Update tutorial state based on orientation state if it is a valid tutorial state
        when (orientationState) {
            is HidingBatchesOrientationState.ShouldStart -> {
                if (!orientationState.shouldAlwaysSkip)
                    shouldShowToggleBoundsTutorial = true
            }

            is HidingBatchesOrientationState.ShouldStop -> {
                shouldShowToggleBoundsTutorial = false
            }

            else -> {}
        }
        // The animation goes Left only when the config's text resource is SWIPE_TO_LEFT; a missing
        // config or any other resource falls back to Right.
        ToggleBoundsTutorial(
            isVisible = shouldShowToggleBoundsTutorial,
            anchorWidth = 40.dp,
            anchorHeight = 40.dp,
            text = orientationState.config?.tutorialText,
            moveUpAnimation = if (orientationState.config?.textRes == ToggleBounds.TutorialMessageText.SWIPE_TO_LEFT)
                TutorialAnimation.Left else TutorialAnimation.Right,
            onStarted = {},
            onStopped = {
                shouldShowToggleBoundsTutorial = false
                swipeToRevealState.shouldSkipAutoRevealAnimation = orientationState.shouldAlwaysSkip
            },
            shouldRedFilter = false,
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier.size(40.dp),
                        imageVector = ImageVector.vectorResource(spec.iconRes),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(color = spec.buttonSpec.contentColor.value)
                    )
                }
            }
        )
    }
}

/**
 * Returns empty text for a null receiver, for any state other than ShouldStart, and when the
 * config or its text is missing.
 */
internal fun HidingBatchesOrientationState?.toCoachmarkText(): TextSpec {
    return when (this) {
        is HidingBatchesOrientationState.ShouldStart -> {
            this.config?.text?.let {
                ResourceText(it)
            } ?: "".toTextSpec()
        }
        else -> "".toTextSpec()
    }
}
