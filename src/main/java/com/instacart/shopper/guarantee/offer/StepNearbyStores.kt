/*
 * Draws a nearby-stores step as a horizontally scrollable row of circular store logos, which can
 * collapse to a minimum count and end with a "+N" expand button. StepNearbyStoresRow places the
 * step text and the logo row inside StepRowContainer. StepNearbyStoresComponent picks the visible
 * stores from isExpanded and minVisible. It draws each logo with a count badge when that entry's
 * size is above one, and adds ExpandButton only while collapsed with stores hidden. The size
 * constants below keep the logo, its container, the badge and the button aligned with each other.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.images.StoreLogoImage
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.checkedValueText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.click.clickable
import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import com.instacart.design.compose.foundation.ripple
import com.instacart.shopper.guarantee.offer.ui.impl.R
import com.instacart.shopper.ids.shopper.image.NetworkImage

private val StoreIconBorderWidth = 1.dp
/**
 * The logo circle is 32dp across: 31dp of image plus one border width.
 */
private val StoreIconSize = 31.dp + StoreIconBorderWidth
private val StoreIconHorizontalSpacer = 12.dp - 4.dp

/**
 * The container is 4dp wider and 1dp taller than the logo (36dp by 33dp), so a badge aligned to
 * its bottom-end overhangs the logo's lower-right edge.
 */
private val StoreIconContainerWidth = StoreIconSize + 4.dp
private val StoreIconContainerHeight = StoreIconSize + StoreIconBorderWidth

/**
 * The minimum size keeps a one-digit badge a circle of at least 18dp, while longer text grows it
 * sideways through the horizontal padding.
 */
private val StoreBadgeCounterMinSize = 18.dp
private val StoreBadgeCounterHorizontalPadding = 4.dp

@Composable
private fun CustomBadgeCounter(scope: BoxScope, spec: RichTextSpec) {
    val shape = CircleShape
    with(scope) {
        Box(
            Modifier
                .align(Alignment.BottomEnd)
                .defaultMinSize(minWidth = StoreBadgeCounterMinSize, minHeight = StoreBadgeCounterMinSize)
                .background(ColorSpec.SystemGrayscale20.value(), shape)
                .border(
                    width = StoreIconBorderWidth,
                    color = ColorSpec.SystemGrayscale00.value(),
                    shape = shape
                )
                .padding(horizontal = StoreBadgeCounterHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                spec = spec,
                textStyleSpec = ShopperOnlyLabelEmphasized,
                textColor = ColorSpec.SystemGrayscale60.value()
            )
        }
    }
}

@Composable
private fun ExpandButton(onClick: (() -> Unit)?, otherStores: Int) {
    val shape = CircleShape
    var modifier = Modifier
        .border(
            width = StoreIconBorderWidth,
            color = ColorSpec.SystemGrayscale20.value(),
            shape = shape
        )
        .size(StoreIconSize)
        .clip(shape)
        .background(ColorSpec.SystemGrayscale00.value(), shape)
    // Clickable is appended after clip, so the ripple is drawn inside the circular shape rather
    // than in a square.
    if (onClick != null) {
        val source = remember { MutableInteractionSource() }
        modifier = modifier.clickable(
            source = source,
            indication = ripple(),
            role = Role.Button,
            onClick = onClick
        )
    }
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        // The hidden-store count is passed as the format argument of the string resource.
        Text(
            spec = ResourceTextWithFormatArgs(R.string.plus_number_of_other_stores, listOf(otherStores)),
            textStyleSpec = ShopperOnlyLabelEmphasized.copy(color = ColorSpec.SystemGrayscale60)
        )
    }
}

@Composable
internal fun StepNearbyStoresComponent(
    spec: StepSpec.StepNearbySpec.NearbyStoresSpec,
    state: ScrollState = rememberScrollState()
) {
    val scrollModifier = Modifier
        .padding(top = 8.dp)
        .wrapContentHeight()
        .horizontalScroll(state)

    val stores = spec.stores
    val isExpanded = spec.isExpanded
    val minVisible = spec.minVisible
    // Keyed on all three inputs, so the visible list is rebuilt only when one of them changes.
    // When collapsed, take returns the whole list if it holds fewer than minVisible stores.
    val visible = remember(stores, isExpanded, minVisible) {
        if (isExpanded) {
            stores
        } else {
            stores.take(minVisible)
        }
    }
    // For example, 5 stores with minVisible 3 give 2, shown as "+2". Fewer stores than minVisible
    // give a negative count, which the check on the next line rejects so no button appears.
    val otherStores = spec.stores.size - minVisible
    val showExpandButton = isExpanded.not() && otherStores >= 1
    Row(
        scrollModifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = StoreIconHorizontalSpacer,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Each logo sits at the start of its larger container, which leaves the spare width and
        // height for the badge.
        visible.forEach {
            Box(
                Modifier
                    .size(
                        width = StoreIconContainerWidth,
                        height = StoreIconContainerHeight
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    Modifier
                        .size(StoreIconSize)
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.TopStart
                ) {
                    StoreLogoImage(
                        NetworkImage(
                            it.logoUrl,
                            null,
                            StorePlaceholderSpec(backgroundColor = ColorSpec.SystemGrayscale20),
                            transformations = listOf(CircleCropTransformation())
                        ),
                        Modifier
                            .testTag(it.logoUrl)
                            .size(StoreIconSize)
                            .align(Alignment.Center),
                    )
                }
                // The badge appears only when the entry's size is above 1 and shows that size as
                // text. The Box scope is passed so the badge aligns to the container's bottom-end.
                if (it.size > 1) {
                    CustomBadgeCounter(
                        this,
                        checkedValueText(it.size.toString())
                    )
                }
            }
        }
        if (showExpandButton) {
            // Uses the same container size as a logo so the button lines up with the row, centered
            // rather than start-aligned.
            Box(
                Modifier
                    .size(
                        width = StoreIconContainerWidth,
                        height = StoreIconContainerHeight,
                    ),
                contentAlignment = Alignment.Center
            ) {
                ExpandButton(spec.onExpandClick, otherStores)
            }
        }
    }
}

@Composable
internal fun StepNearbyStoresRow(
    spec: StepSpec.StepNearbySpec,
    index: Int,
    size: Int
) {
    // The spec serves as both the row's step state and the source of the text and the
    // nearby-stores content.
    StepRowContainer(
        stepState = spec,
        stepIndex = index,
        stepSize = size,
        child = {
            StepTextComponent(spec.text)
            StepNearbyStoresComponent(spec.nearbySpec)
        }
    )
}
