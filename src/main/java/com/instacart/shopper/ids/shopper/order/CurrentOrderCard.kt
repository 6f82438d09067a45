package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.images.StoreLogoImage
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
fun CurrentOrderCard(spec: CurrentOrderCardSpec, modifier: Modifier = Modifier) {
    Card(
        onClick = spec.onClick,
        modifier = Modifier
            .padding(horizontal = Keyline, vertical = 8.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .testTag("current_order_card"),
        enabled = spec.enabled,
        elevation = spec.elevation
    ) {
        // The background is added only when cardSpec is present. Because it is chained after the
        // caller's modifier, any padding the caller passes sits outside the coloured area.
        val modifierUpdate = spec.cardSpec?.let {
            Modifier.background(it.backgroundColor.value(), it.roundedCornerShape)
        } ?: Modifier
        // The caller's modifier goes on this inner Column, not on the Card. The Card's own
        // padding, width and test tag are fixed and cannot be overridden.
        Column(
            modifier = modifier.then(modifierUpdate),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopCard(spec)
            when {
                // Image badges take priority: when both lists are non-empty, only the image badges
                // show and the tote badges are dropped. When both are empty, no carousel is drawn.
                spec.imageBadges.isNotEmpty() -> BadgeCarousel(spec.imageBadges.size) {
                    ImageBadge(spec.imageBadges[it])
                }

                spec.toteBadges.isNotEmpty() -> BadgeCarousel(spec.toteBadges.size) {
                    ToteBadge(spec.toteBadges[it])
                }
            }
            // The divider is drawn only together with the bottom row, never on its own.
            spec.bottomSpec?.let {
                DividerNoPadding()
                DsRow(
                    spec = it,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }
        }
    }
}

@Composable
fun LeadingOption(options: CurrentOrderCardSpec.LeadingOptions, modifier: Modifier = Modifier) {
    // Leading options of any other kind render nothing.
    when (options) {
        is CurrentOrderCardSpec.LeadingOptions.BatchRank -> IdentifierIcon(
            spec = options.identifierIcons,
            size = IconSize.Large,
            text = "".toTextSpec(),
            modifier = modifier
        )

        is CurrentOrderCardSpec.LeadingOptions.Icon -> Icon(
            icon = options.icon,
            size = IconSize.Large,
            modifier = modifier
        )

        else -> {

        }
    }
}

@Composable
fun TitleDescription(
    titleSpec: RichTextSpec,
    descriptionSpec: RichTextSpec?,
    secondSubTitleText: TextSpec?
) {
    // The title is always shown. Each subtitle line appears only when its spec is non-null, and
    // both use the same style and colour.
    Text(
        titleSpec,
        style = TextStyleSpec.Subtitle,
        color = ColorSpec.SystemGrayscale80.value()
    )
    descriptionSpec?.let {
        Text(
            it,
            modifier = Modifier,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value()
        )
    }
    secondSubTitleText?.let {
        Text(
            it,
            modifier = Modifier,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value()
        )
    }
}

@Composable
fun TrailingOption(options: CurrentOrderCardSpec.TrailingOptions, modifier: Modifier = Modifier) {
    when (options) {
        is CurrentOrderCardSpec.TrailingOptions.BatchRank -> IdentifierIcon(
            spec = options.identifierIcons,
            size = IconSize.Large,
            text = null,
            modifier = modifier
        )

        is CurrentOrderCardSpec.TrailingOptions.Network -> StoreLogoImage(
            image = NetworkImage(options.url, null, StorePlaceholderSpec(), StorePlaceholderSpec()),
            modifier = modifier.size(40.dp)
        )

        is CurrentOrderCardSpec.TrailingOptions.Icon -> IconBox(
            icon = options.icon,
            size = IconSize.Large,
            modifier = modifier
        )

        else -> {

        }
    }
}

/**
 * Content is called with each index from 0 to count - 1, so callers look up their own list by
 * position. A count of zero renders an empty carousel that keeps its 6dp bottom padding.
 */
@Composable
private fun BadgeCarousel(
    count: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    Carousel(
        modifier = modifier.padding(bottom = 6.dp),
        carouselContent = {
            items(count) {
                content(it)
            }
        }
    )
}


/**
 * Only image badges shrink the bottom padding to 2dp. A tote-badge carousel still follows the full
 * 16dp gap.
 */
@Composable
private fun TopCard(spec: CurrentOrderCardSpec) {
    // Badges placed right below the top card sit closer to it
    val bottomPadding = if (spec.imageBadges.isNotEmpty()) 2.dp else 16.dp
    Row(
        modifier = Modifier.padding(
            start = Keyline,
            top = 16.dp,
            end = Keyline,
            bottom = bottomPadding
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        spec.leadingOptions?.let {
            LeadingOption(
                options = it,
                modifier = Modifier.padding(end = 12.dp)
            )
        }
        // Weight 1f gives the text column all the width left after the optional leading and
        // trailing options, so the trailing option stays at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TitleDescription(
                titleSpec = spec.topText,
                descriptionSpec = spec.subTitleText,
                secondSubTitleText = spec.secondSubTitleText
            )
            // The marker row and its 4dp top gap are composed only when there are markers, so an
            // empty list adds no spacing.
            if (spec.markerSpecs.isNotEmpty()) {
                val markers = spec.markerSpecs
                LazyRow(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(markers) { item ->
                        Marker(markerSpec = item, modifier = Modifier)
                    }
                }
            }
        }
        spec.trailingOptions?.let {
            TrailingOption(
                options = it,
                modifier = Modifier.padding(start = 12.dp)
            )
        }
    }
}

@Preview
@Composable
private fun CurrentOrderCardPreview() {
    PreviewThemeShopper {}
}
