/*
 * Builds a fixed-height top navigation bar as a single row: an optional start icon, a weighted
 * middle slot, then up to two end icons. Both public TopNavigationBar overloads only map their
 * arguments onto TopNavigationBarInternal; one fills the slot with a fading title, the other
 * passes caller content into a clipped rounded slot. The progress value, from 0 to 1, sets the
 * row's horizontal padding and, in the title overload, whether the title shows. Each icon goes
 * through ElevatedIcon, which picks a click or toggle modifier from the spec subtype and stacks
 * badge, layer, padding and semantics onto an IconBox.
 */
package com.instacart.design.compose.organisms.navigation

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.organisms.navigation.components.badged

internal val TopNavigationBarHeight = 56.dp
internal val SpacingBetweenIcons = 8.dp
/**
 * Padding inside each icon's touch and background area around the glyph.
 */
private val IconPadding = 6.dp
private val IconBackgroundShape = CircleShape
private val TitlePaddingStart = 26.dp
internal val TitlePaddingEnd = 24.dp
/**
 * Row padding at full progress, so that with IconPadding added the glyph edge lands on Keyline
 * again.
 */
private val KeylineMinusBackgroundPadding = Keyline.minus(IconPadding)

/**
 * Height of the middle slot inside the 56dp row.
 */
private val CustomContentBackgroundSize = 36.dp

/**
 * Corner radius of the clipped custom slot reuses the 8dp icon spacing.
 */
private val CustomContentBackgroundShape = RoundedCornerShape(SpacingBetweenIcons)

/**
 * The header bar shown at the top.
 */
@Composable
@Deprecated("")
fun TopNavigationBar(
    title: RichTextSpec?,
    startIcon: NavigationIconSpec?,
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    background: Color = surfaceColor(),
    contentBackground: Color = Color.Unspecified
) {
    // Passes showCustomBackground false, so the title slot is not clipped to the rounded shape.
    TopNavigationBarInternal(
        startIcon = startIcon,
        progress = progress,
        content = {
            if (title != null) {
                // The title only shows once the bar is fully expanded.
                AnimatedVisibility(
                    visible = progress == 1f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .padding(
                            start = if (startIcon != null) TitlePaddingStart - SpacingBetweenIcons else 0.dp,
                            end = if (endIcon1 == null && endIcon2 == null) {
                                // With no end icons the title box is the row's last child, so
                                // spacedBy adds no gap after it and the full Keyline is used.
                                Keyline
                            } else {
                                // The row already adds 8dp between the title box and the first end
                                // icon, so 24 - 8 = 16dp here gives 24dp in total; the start side
                                // does the same with 26 - 8 = 18dp.
                                TitlePaddingEnd - SpacingBetweenIcons
                            }
                        ),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Rendered in the Subtitle text style through TopNavigationBarTitle.
                    TopNavigationBarTitle(
                        title = title
                    )
                }
            }
        },
        endIcon2 = endIcon2,
        endIcon1 = endIcon1,
        background = background,
        showCustomBackground = false,
        modifier = modifier,
        contentBackground = contentBackground
    )
}

/**
 * Shared layout for both public overloads; the order of children in the Row is the visual order,
 * start icon first and endIcon2 last.
 */
@Suppress("LongParameterList")
@Composable
internal fun TopNavigationBarInternal(
    startIcon: NavigationIconSpec?,
    progress: Float,
    content: @Composable (BoxScope.() -> Unit)?,
    endIcon2: ClickableIconSpec?,
    endIcon1: ClickableIconSpec?,
    background: Color,
    showCustomBackground: Boolean,
    modifier: Modifier = Modifier,
    contentBackground: Color = Color.Unspecified
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(TopNavigationBarHeight)
            .then(
                if (contentBackground != Color.Unspecified && contentBackground.alpha != 0f) {
                    Modifier.background(contentBackground, RectangleShape)
                } else {
                    // Modifier with no elements keeps the chain unchanged.
                    Modifier
                }
            )
            // Horizontal padding shrinks towards the icon background edge as progress grows.
            .padding(
                start = if (startIcon != null) lerp(Keyline, KeylineMinusBackgroundPadding, progress) else Keyline,
                end = lerp(Keyline, KeylineMinusBackgroundPadding, progress)
            ),
        horizontalArrangement = Arrangement.spacedBy(SpacingBetweenIcons),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            if (startIcon != null) {
                // The navigation spec is turned into a clickable spec so it shares the end icons'
                // path.
                ElevatedIcon(
                    spec = startIcon.toClickableIconSpec(),
                    progress = 0f,
                    background = background
                )
            }

            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .weight(1f)
                    .let { if (showCustomBackground) it.graphicsLayer(shape = CustomContentBackgroundShape, clip = true) else it }
                    .height(CustomContentBackgroundSize),
                contentAlignment = Alignment.TopStart
            ) {
                // With null content the box still takes the weighted space, so the end icons stay
                // pushed to the end.
                content?.invoke(this)
            }

            if (endIcon1 != null) {
                ElevatedIcon(
                    spec = endIcon1,
                    progress = 0f,
                    background = background
                )
            }
            if (endIcon2 != null) {
                ElevatedIcon(
                    spec = endIcon2,
                    progress = 0f,
                    background = background
                )
            }
        }
    )
}

/**
 * Icon drawn with a shadow and a circular background only when progress is above zero; every call
 * in this file passes 0f, so its icons get neither.
 */
@Composable
private fun ElevatedIcon(
    spec: ClickableIconSpec,
    progress: Float,
    background: Color,
    modifier: Modifier = Modifier
) {
    // Medium size sets both the drawn icon and the ripple radius below.
    val size = IconSize.Medium

    // Unbounded ripple, so the press effect can spread past the icon bounds up to the size's
    // radius.
    val rippleIndication = ripple(bounded = false, radius = size.value())
    val interactionSource = remember { MutableInteractionSource() }

    // Resolved before the early return below so the later semantics block can capture it.
    val contentDescription = spec.contentDescription?.stringValue()
    // A toggle without an icon draws nothing.
    val icon = spec.icon ?: return
    // Clickable specs become a click with button role; Toggleable specs become a toggle that calls
    // onToggle, or a no-op when it is null.
    val clickable = when (spec) {
        is ClickableIconSpec.Clickable -> {
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                enabled = true,
                role = Role.Button,
                onClick = spec.onClick
            )
        }
        is ClickableIconSpec.Toggleable -> {
            Modifier.toggleable(
                value = false,
                interactionSource = interactionSource,
                indication = rippleIndication,
                enabled = true,
                onValueChange = spec.onToggle ?: {},
            )
        }
    }
    IconBox(
        icon = icon,
        size = size,
        modifier = modifier
            .let {
                if (spec.badge != null) {
                    // The badge modifier is chained after the click modifier, so it wraps the same
                    // clickable area.
                    it.then(clickable).then(badged())
                } else {
                    it.then(clickable)
                }
            }
            .graphicsLayer(shadowElevation = progress, shape = IconBackgroundShape, clip = true)
            .let { if (progress > 0f) it.then(Modifier.background(background, IconBackgroundShape)) else it }
            .padding(IconPadding)
            .semantics { contentDescription?.let { this.contentDescription = it } },
    )
}

/**
 * Shared title text, also usable on its own with a caller modifier.
 */
@Composable
fun TopNavigationBarTitle(title: RichTextSpec, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = title,
        style = TextStyleSpec.Subtitle,
    )
}

/**
 * The header bar shown at the top, with custom content in place of the title.
 */
@SuppressLint("ComposeParameterOrder")
@Composable
@Deprecated("")
fun TopNavigationBar(
    modifier: Modifier,
    progress: Float = 1f,
    content: @Composable (BoxScope.() -> Unit)?,
    startIcon: NavigationIconSpec?,
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    background: Color = surfaceColor(),
    contentBackground: Color,
) {
    // Passes showCustomBackground true, so the caller's content is clipped to the 36dp slot with
    // 8dp rounded corners.
    TopNavigationBarInternal(
        startIcon = startIcon,
        progress = progress,
        content = content,
        endIcon2 = endIcon2,
        endIcon1 = endIcon1,
        background = background,
        showCustomBackground = true,
        modifier = modifier,
        contentBackground = contentBackground,
    )
}
