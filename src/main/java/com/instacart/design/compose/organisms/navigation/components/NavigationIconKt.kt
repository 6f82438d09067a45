/*
 * Draws a navigation-bar icon that can sit in a circular frame, carry a badge, or be wrapped in a
 * coachmark. The spec-based NavigationIcon builds an unbounded ripple and a clickable modifier,
 * then hands off to the main NavigationIcon. That function picks a tint from the frame and builds
 * the icon once as movable content. The content is either a plain IconBox or IconWithBadge, whose
 * measure policy places the badge over the icon's corner. Both paths go through iconModifier,
 * which tags the icon with the "Icon" layout id and applies the frame; the measure policy needs
 * children tagged "Icon" and "Badge".
 */
package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.spec.NavigationIconFrame
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.Badge
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.CoachmarkSpec

/**
 * Used by both frame modifiers, the ripple radius and the badge inset, so changing it moves all
 * three together.
 */
private val FramePadding = 8.dp

/**
 * Background comes before padding, so the circle covers the padded area and the icon sits 8dp
 * inside the circle's edge.
 */
private val DarkNavIconFrameModifier = Modifier
    .background(
        color = SystemGrayscale80.copy(alpha = 0.24f),
        shape = CircleShape
    )
    .padding(FramePadding)

private val LightNavIconFrameModifier = Modifier
    .background(
        color = SystemGrayscale00,
        shape = CircleShape
    )
    .padding(FramePadding)

/**
 * Navigation Icon that uses [NavigationIcon] and applies a clickable modifier into it.
 */
@Composable
@Deprecated(
    message = "Migrate to avoid runtime heirarchy",
    replaceWith = ReplaceWith(
        expression = "Clickable",
        imports = arrayOf(
            "com.instacart.design.compose.atoms.Clickable"
        )
    )
)
fun NavigationIcon(
    spec: NavigationIconSpec,
    modifier: Modifier = Modifier,
    frame: NavigationIconFrame = NavigationIconFrame.None
) {
    // The radius is half the medium icon size plus FramePadding, so the ripple reaches the edge of
    // a framed circle. It is applied for NavigationIconFrame.None as well, where it spreads 8dp
    // past the bare icon.
    val ripple = ripple(
        bounded = false,
        radius = (IconSize.Medium.value() / 2) + FramePadding,
        color = rippleColor(frame = frame)
    )
    // Remembered so that press state survives recomposition instead of resetting each time.
    val interactionSource = remember { MutableInteractionSource() }
    val clickableModifier = spec.toClickableIconSpec()
    NavigationIcon(
        icon = spec.icon,
        contentDescription = spec.contentDescription,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                role = Role.Button,
                onClick = clickableModifier.onClick
            ),
        frame = frame
    )
}

@Composable
fun rippleColor(frame: NavigationIconFrame): Color {
    // Only the Dark frame gets a light ripple. Unspecified leaves the ripple to pick its own
    // default color.
    return when(frame){
        NavigationIconFrame.Light,
        NavigationIconFrame.None -> Color.Unspecified
        NavigationIconFrame.Dark -> SystemGrayscale00
    }
}

@Composable
fun NavigationIcon(
    icon: IconSlot,
    contentDescription: TextSpec,
    modifier: Modifier,
    badge: BadgeSpec? = null,
    frame: NavigationIconFrame,
    coachmarkSpec: CoachmarkSpec? = null
) {
    // Dark frames take the light tint so the glyph contrasts with the translucent gray circle; the
    // other frames use the dark gray.
    val color = when (frame) {
        NavigationIconFrame.Light, NavigationIconFrame.None -> SystemGrayscale80
        NavigationIconFrame.Dark -> SystemGrayscale00
    }

    // Movable so the icon keeps its state when the coachmark wrapper comes or goes.
    val content = remember(icon, contentDescription, modifier, badge, frame, color) {
        movableContentOf {
            // With a badge, the caller's modifier goes on the outer Box, so a clickable from the
            // caller covers the icon and the badge together.
            if (badge != null) {
                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    IconWithBadge(
                        slot = icon,
                        color = color,
                        badgeSpec = badge,
                        frame = frame,
                        contentDescriptionSpec = contentDescription
                    )
                }
            } else {
                // Without a badge, the caller's modifier comes before the frame modifier, so its
                // click area includes the frame's padding.
                val modifier = modifier
                    .iconModifier(contentDescription, frame)
                IconBox(
                    icon = icon,
                    size = IconSize.Medium,
                    modifier = modifier,
                    color = color,
                )
            }
        }
    }

    // Because content is movable, switching coachmarkSpec between null and non-null moves the icon
    // into or out of the coachmark without recreating it.
    if (coachmarkSpec != null) {
        Coachmark(
            coachmarkSpec,
        ) {
            content()
        }
    } else {
        content()
    }
}

@Composable
private fun IconWithBadge(
    slot: IconSlot,
    color: Color,
    badgeSpec: BadgeSpec,
    frame: NavigationIconFrame,
    contentDescriptionSpec: TextSpec,
    modifier: Modifier = Modifier
) {
    // Keyed on frame alone, since the inset is the only value the policy captures.
    val measurePolicy = remember(frame) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // first throws NoSuchElementException when no child carries the id, so the "Icon"
                // and "Badge" tags in the content are required.
                val iconPlaceable = measurables.first { it.layoutId == "Icon" }
                    .measure(constraints)
                // Minimum sizes are zeroed so the badge can measure smaller than the icon's
                // constraints demand.
                val badgePlaceable = measurables.first { it.layoutId == "Badge" }
                    .measure(constraints.copy(minWidth = 0, minHeight = 0))
                // Framed icons carry their own padding, so the badge is pulled in by it.
                val inset = if (frame == NavigationIconFrame.None) 0 else FramePadding.roundToPx()
                // The layout takes the icon's size, and the badge may overflow it. Example: a 40px
                // icon, an 8px inset and a 16px badge give x = 40-8-8 = 24 and y = 8-8 = 0, which
                // centres the badge on the framed circle's inner corner. With no frame it lands at
                // (32, -8), centred on the icon's top-right corner.
                return layout(iconPlaceable.width, iconPlaceable.height) {
                    iconPlaceable.placeRelative(0, 0)
                    badgePlaceable.placeRelative(
                        x = iconPlaceable.width - inset - badgePlaceable.width / 2,
                        y = inset - badgePlaceable.height / 2
                    )
                }
            }
        }
    }
    Layout(
        modifier = modifier,
        content = {
            val iconModifier = modifier.iconModifier(contentDescriptionSpec, frame)
            IconBox(
                icon = slot, size = IconSize.Medium, modifier = iconModifier, color = color
            )
            Badge(
                spec = badgeSpec, modifier = modifier.layoutId("Badge")
            )
        },
        measurePolicy = measurePolicy
    )
}

@Composable
private fun Modifier.iconModifier(
    contentDescriptionSpec: TextSpec,
    frame: NavigationIconFrame
): Modifier {
    val frameModifier = when (frame) {
        NavigationIconFrame.None -> Modifier
        NavigationIconFrame.Dark -> DarkNavIconFrameModifier
        NavigationIconFrame.Light -> LightNavIconFrameModifier
    }

    // The description is resolved here, outside the semantics block, and that block then captures
    // the resulting string.
    val contentDescription = contentDescriptionSpec.stringValue()

    // The layout id and semantics come before the frame modifier, so the described node spans the
    // whole framed circle. mergeDescendants = false keeps the description on this node without
    // merging in its children.
    return then(
        Modifier
            .layoutId("Icon")
            .semantics(mergeDescendants = false, properties = {
                this.contentDescription = contentDescription
            })
            .then(
                frameModifier
            )
    )
}
