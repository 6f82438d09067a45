/*
 * Draws a tappable circular icon button, optionally with a badge, entirely from a CircleIconSpec.
 * The enabled and primary flags pick the icon tint through iconColor, and those two plus loading
 * pick the circle fill. The caller's interactionSource feeds both the ripple indication and the
 * click handler, so any press state the caller observes is the same state that drives the ripple.
 * A badge adds 6dp of top and end padding and sits offset up and right from the circle's center.
 */
package com.instacart.shopper.ids.shopper.circleicons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.Badge

@Composable
fun CircleIcon(
    spec: CircleIconSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val iconColor = iconColor(enabled = spec.enabled, primary = spec.primary)
    // Resolved to a plain string so the semantics block can assign it; mergeDescendants makes the
    // whole column a single accessibility node with this label.
    val contentDescription = spec.contentDescription.stringValue()
    // Without a badge the caller's modifier passes through unchanged.
    val paddedModifier = spec.badge?.let {
        // padding to make space for badge on top-right
        modifier.then(Modifier.padding(start = 0.dp, top = 6.dp, end = 6.dp, bottom = 0.dp))
    } ?: modifier

    Column(
        modifier = paddedModifier
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Box(
                modifier = Modifier
                    .composed {
                        // Fill by case: primary, enabled and loading gives BrandPrimaryDark;
                        // primary and enabled gives BrandPrimaryRegular; non-primary, enabled and
                        // loading gives Grayscale20; every other case gives Grayscale10.
                        val backgroundColor = when {
                            spec.primary -> {
                                when {
                                    spec.enabled && spec.loading -> ColorSpec.BrandPrimaryDark
                                    spec.enabled -> ColorSpec.BrandPrimaryRegular
                                    else -> ColorSpec.SystemGrayscale10
                                }
                            }
                            else -> {
                                when {
                                    spec.enabled && spec.loading -> ColorSpec.SystemGrayscale20
                                    else -> ColorSpec.SystemGrayscale10
                                }
                            }
                        }.value()
                        // The ripple uses the same tint as the icon; clickable below passes
                        // indication = null so only this one is drawn, and sharing
                        // interactionSource still routes presses to it.
                        val indication = ripple(
                            color = iconColor(
                                enabled = spec.enabled,
                                primary = spec.primary
                            ).value()
                        )

                        // Order matters: background and clip come before indication so the ripple
                        // stays inside the circle, and the padding comes last so it only insets
                        // the icon. With default sizes the icon gets 12dp on each side of a 48dp
                        // circle, and while loading the content fills the whole circle.
                        Modifier
                            .size(spec.circleIconSize.circleSize)
                            .background(backgroundColor, CircleShape)
                            .clip(CircleShape)
                            .indication(interactionSource, indication)
                            // Not gated on spec.enabled: a disabled icon still takes the tap, so the
                            // caller can explain why (e.g. the can't-chat sheet of the message icon).
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                role = Role.Button,
                                onClick = spec.onClick
                            )
                            .then(
                                if (spec.loading) Modifier
                                else Modifier.padding(all = spec.circleIconSize.iconPadding)
                            )
                    },
                contentAlignment = Alignment.Center
            ) {
                // Content is called with IconSlot as receiver and given the resolved tint.
                with(spec.icon) {
                    Content(iconColor.value())
                }
            }

            // Centered in the outer box, then shifted right and up by badgeOffset; at the default
            // 48dp that is 20.64dp, which puts the badge near the top-right edge of the circle.
            spec.badge?.let {
                Badge(
                    spec = it,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(
                            spec.circleIconSize.badgeOffset,
                            -spec.circleIconSize.badgeOffset
                        )
                )
            }
        }
    }
}

/**
 * A disabled icon is Grayscale30 whether or not it is primary; otherwise it is Grayscale00 on the
 * primary fill and Grayscale80 on the gray fill.
 */
@Composable
fun iconColor(enabled: Boolean, primary: Boolean): DesignColor {
    return when {
        !enabled -> ColorSpec.SystemGrayscale30
        primary -> ColorSpec.SystemGrayscale00
        else -> ColorSpec.SystemGrayscale80
    }
}

/**
 * Shows the previews inside the shopper preview theme.
 */
@Composable
private fun Preview() {
    PreviewThemeShopper {
        CircleIconPreviews()
    }
}

@Composable
private fun CircleIconPreviews() {
    circleIconWithBadge()
}
