/*
 * Shows a shadowed banner that can animate in and out, with optional caller content stacked on it
 * in a ConstraintLayout. When content is present and the banner is visible, the content is pulled
 * up by EyebrowContentMargin. It then overlaps the extra bottom padding that EyebrowBanner adds
 * for the same case. EyebrowBanner draws the elevated, clipped background and optional click
 * handling, and delegates the row layout to Content. The constraint set is rebuilt from hasContent
 * and spec.isVisible on every composition, so both inputs must stay in sync with the banner's
 * padding.
 */
package com.instacart.shopper.ids.compose.eyebrow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ripple

@Composable
@Suppress("LongMethod", "MagicNumber")
public fun Eyebrow(
    spec: EyebrowSpec,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    Box {
        // The same flag feeds the constraint set and the banner padding; if they disagreed,
        // content would cover the title or leave an empty strip.
        val hasContent = content != null
        ConstraintLayout(
            constraintSet = visibilityOffsetConstraints(
                hasContent = hasContent,
                visible = spec.isVisible
            ),
            modifier = modifier
                .wrapContentHeight()
                .testTag("eyebrow_container")
                .fillMaxWidth()
        ) {
            // When isVisible turns false, the constraint set at once anchors the content to the
            // parent top while the banner shrinks and fades out; expanding from the bottom makes
            // it grow downward from its top edge on entry.
            AnimatedVisibility(
                visible = spec.isVisible,
                modifier = Modifier
                    .layoutId("eyebrowId")
                    .wrapContentHeight()
                    .fillMaxWidth(),
                enter = expandVertically(expandFrom = Alignment.Bottom) + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                EyebrowBanner(spec = spec, hasContent = hasContent)
            }

            // Drawn after the banner so it sits on top of the banner's bottom margin
            if (content != null) {
                Column(
                    modifier = Modifier
                        .layoutId("contentId")
                        .wrapContentSize()
                ) {
                    content.invoke()
                }
            }
        }
    }
}

@Composable
public fun Content(
    leadingDecorationSpec: LeadingDecorationSpec?,
    trailingDecorationSpec: TrailingDecorationSpec?,
    title: RichTextSpec,
    titleStyleSpec: TextStyleSpec,
    subtitle: RichTextSpec?,
    subtitleStyleSpec: TextStyleSpec?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer turns the leading decoration's leftMargin into the horizontal gap before the
        // text; its 1.dp height is too small to affect the row's height.
        leadingDecorationSpec?.let {
            with(it) { LeadingSlot() }
            Spacer(modifier = Modifier.size(width = it.leftMargin, height = 1.dp))
        }
        // Weight with fill gives the text column all the remaining width, which keeps the trailing
        // decoration at the row's end; the title wraps to at most two lines.
        Column(modifier = Modifier.weight(1f, fill = true)) {
            Text(text = title, style = titleStyleSpec, maxLines = 2)
            subtitle?.let {
                // With no subtitle style, the subtitle is drawn with Text's default style.
                if (subtitleStyleSpec == null) {
                    Text(text = it)
                } else {
                    Text(text = it, style = subtitleStyleSpec)
                }
            }
        }
        trailingDecorationSpec?.let {
            with(it) { TrailingSlot() }
        }
    }
}

@Composable
private fun EyebrowBanner(
    spec: EyebrowSpec,
    hasContent: Boolean,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Adding ElevationLow to the ambient absolute elevation makes a banner nested inside elevated
    // surfaces cast a correspondingly deeper shadow.
    val elevation = LocalAbsoluteElevation.current + ElevationLow
    val shape = CardDecorationShape
    Box(
        modifier = modifier
            .shadow(elevation = elevation, shape = shape, clip = true)
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(shape)
            .background(spec.backgroundColor?.value() ?: surfaceColor())
    ) {
        // A subtitle selects the larger vertical padding, so two-line banners get more breathing
        // room than title-only ones.
        val verticalPadding = if (spec.subtitle == null) {
            EyebrowSmallVerticalPadding
        } else {
            EyebrowLargeVerticalPadding
        }
        // Extra bottom space for the content that overlaps the banner
        val bottomMargin = if (hasContent) EyebrowContentMargin else 0.dp
        // clickModifier comes before padding in the chain, so the click and ripple area covers the
        // whole padded row, including the bottom margin reserved for overlapping content.
        val clickModifier = if (spec.onClick != null) {
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                role = Role.Button,
                onClick = spec.onClick ?: {}
            )
        } else {
            Modifier
        }
        Content(
            leadingDecorationSpec = spec.leadingDecoration,
            trailingDecorationSpec = spec.trailingDecoration,
            title = spec.title,
            titleStyleSpec = spec.titleStyleSpec,
            subtitle = spec.subtitle,
            subtitleStyleSpec = spec.subtitleStyleSpec,
            modifier = clickModifier.padding(
                start = EyebrowHorizontalPadding,
                top = verticalPadding,
                end = EyebrowHorizontalPadding,
                bottom = bottomMargin + verticalPadding
            )
        )
    }
}

/**
 * Both refs use the same layout ids set in Eyebrow; the banner is always pinned to the parent top.
 */
private fun visibilityOffsetConstraints(hasContent: Boolean, visible: Boolean): ConstraintSet = ConstraintSet {
    val eyebrowRef = createRefFor("eyebrowId")
    val contentRef = createRefFor("contentId")
    constrain(eyebrowRef) {
        top.linkTo(parent.top)
    }
    constrain(contentRef) {
        // The negative margin applies only when content exists and the banner is shown. With
        // content, the banner's bottom padding is bottomMargin plus verticalPadding, so moving up
        // by exactly EyebrowContentMargin leaves the content sitting verticalPadding below the
        // text. Otherwise the content starts at the parent top.
        if (hasContent && visible) {
            top.linkTo(eyebrowRef.bottom, margin = -EyebrowContentMargin)
        } else {
            top.linkTo(parent.top)
        }
    }
}
