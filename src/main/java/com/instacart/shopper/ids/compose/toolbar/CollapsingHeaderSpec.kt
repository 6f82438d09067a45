/*
 * Draws a top header whose title collapses from a large headline below the navigation bar into the
 * bar's own row as progress goes from 0 (expanded) to 1 (collapsed). CollapsingHeader supplies the
 * surface, the animated shadow and an optional sub-header row beneath. CollapsingHeaderInternal
 * interpolates the title's font size and padding from progress, fades the title when centre
 * content is given, and draws a transparent TopNavigationBar over them. The caller owns progress
 * and recomposes the header as it changes.
 */
package com.instacart.shopper.ids.compose.toolbar

import android.annotation.SuppressLint
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.ProgressContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationBar
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader

class CollapsingHeaderSpec : TopNavigationHeader {
    @Composable
    override fun Header(progress: Float) {
        // Only the collapse progress is passed on; the content slot stays empty.
        ProgressContentBox(ProgressContentSlotFromContentSlot(ContentSlot { }), progress)
    }
}

/**
 * Used as the expanded title's top padding, so at progress 0 the title sits just below the bar's
 * row.
 */
val TopNavigationBarHeight = 56.dp
val SpacingBetweenIcons = 8.dp
val TitlePaddingEnd = 24.dp

@Composable
fun CollapsingHeader(
    title: RichTextSpec,
    startIcon: NavigationIconSpec?,
    modifier: Modifier = Modifier,
    centreContentSlot: ContentSlot? = null,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    progress: Float,
    subHeaderBar: (@Composable () -> Unit)? = null
) {
    // The shadow only appears once the header is fully collapsed
    val elevation = animateDpAsState(
        targetValue = if (progress < 1f) 0.dp else ElevationHigh,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    ).value

    val verticalArrangement = Arrangement.Top
    val horizontalAlignment = Alignment.Start
    val alignment = Alignment.TopStart

    // Background comes before statusBarsPadding, so the surface colour also fills the status bar
    // area while the content below is inset past it.
    val headerModifier = modifier.composed {
        shadow(elevation)
            .fillMaxWidth(1f)
            .background(surfaceColor(), RectangleShape)
            .statusBarsPadding()
    }

    // With a sub-header, a Column stacks it under the header content so both share one surface and
    // shadow; without one, a Box is enough.
    if (subHeaderBar == null) {
        Box(modifier = headerModifier, contentAlignment = alignment) {
            CollapsingHeaderInternal(
                modifier = modifier,
                title = title,
                centreContentSlot = centreContentSlot,
                startIcon = startIcon,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
                progress = progress
            )
        }
    } else {
        Column(
            modifier = headerModifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            Box(contentAlignment = alignment) {
                CollapsingHeaderInternal(
                    modifier = modifier,
                    title = title,
                    centreContentSlot = centreContentSlot,
                    startIcon = startIcon,
                    endIcon1 = endIcon1,
                    endIcon2 = endIcon2,
                    progress = progress
                )
            }
            // Drawn below the collapsing part and not affected by progress.
            subHeaderBar()
        }
    }
}

@Composable
@SuppressLint("IdsDeprecated")
internal fun CollapsingHeaderInternal(
    modifier: Modifier = Modifier,
    title: RichTextSpec?,
    centreContentSlot: ContentSlot? = null,
    startIcon: NavigationIconSpec?,
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    progress: Float
) {
    // With no end icons the title keeps Keyline end padding throughout; otherwise it moves from
    // Keyline toward 16dp (24 − 8) as the header collapses.
    val endPadding = if (endIcon1 == null && endIcon2 == null) {
        Keyline
    } else {
        TitlePaddingEnd - SpacingBetweenIcons
    }

    // Typographic alignment:
    val from = Keyline // content padding start
    // With a start icon, the collapsed title starts at 56dp, clear of the navigation icon; without
    // one, start padding stays at Keyline.
    val to: Dp = if (startIcon != null) 56.dp else from // navigation bar content start

    // Font size slides from the Headline size to the BodyEmphasized size, but weight switches from
    // Bold to SemiBold in one step at progress 0.5.
    val titleTextStyle = TextStyleSpec.Headline.copy(
        fontSize = lerp(
            TextStyleSpec.Headline.value().fontSize,
            TextStyleSpec.BodyEmphasized.value().fontSize,
            progress
        ),
        fontWeight = if(progress < 0.5f) FontWeight.Bold else FontWeight.SemiBold
    )

    // At progress 0.5: top padding 36dp (halfway from 56 to 16), bottom padding 14dp, and start
    // padding halfway between Keyline and 56dp when a start icon is present.
    val topPadding = lerp(TopNavigationBarHeight, 16.dp, progress)
    val startPadding = lerp(Keyline, to, progress)
    val bottomPadding = lerp(12.dp, 16.dp, progress)
    val endPaddingProgress = if(endPadding == Keyline) Keyline else lerp(Keyline, endPadding, progress)
    // With centre content the title is dropped once progress passes 0.9. Before that it keeps
    // Keyline padding on both sides instead of moving.
    if (title != null && (centreContentSlot == null || progress <= 0.9f)) {
        Text(
            modifier = modifier
                .fillMaxWidth(fraction = 1f)
                .padding(
                    start = if (centreContentSlot == null) startPadding else Keyline,
                    top = topPadding,
                    end = if (centreContentSlot == null) endPaddingProgress else Keyline,
                    bottom = bottomPadding
                )
                .then(
                    if (centreContentSlot != null) {
                        // The title fades as the header collapses, e.g. alpha 0.6 at progress 0.4.
                        Modifier
                            .alpha(1f - progress)
                    } else {
                        Modifier
                    }
                ),
            text = title,
            style = titleTextStyle,
            color = ColorSpec.SystemGrayscale80.value(),
            textAlign = TextAlign.Start
        )
    }

    // Sits in the same Box as the title and the bar, so it overlaps them. Its padding is fixed and
    // does not follow progress.
    if (centreContentSlot != null) {
        ContentBox(
            modifier = modifier
                .fillMaxWidth(1f)
                .testTag("center-content")
                .padding(start = Keyline, top = Keyline, end = Keyline),
            contentSlot = centreContentSlot
        )
    }

    // With centre content the bar always receives progress 1, its collapsed state; otherwise it
    // follows the header's progress.
    val navBarProgress = if(centreContentSlot != null) 1f else progress
    // The title is passed as null because the Text above draws it. The transparent background lets
    // the header surface show through.
    TopNavigationBar(
        title = null,
        startIcon = startIcon,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        progress = navBarProgress,
        modifier = modifier,
        background = Color.Transparent
    )
}
