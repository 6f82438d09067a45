/*
 * Draws a tappable camera control: a 48 dp gray circle with a centered medium icon, with 12 dp of
 * space above and below. The spec overload unpacks a CameraCircleButtonSpec into the main
 * overload. The whole column takes the click, but the press ripple is drawn only on the icon,
 * linked through one shared interaction source.
 */
package com.instacart.design.organisms.camera.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.foundation.click.clickable
import com.instacart.design.compose.foundation.ripple

/**
 * Circle diameter, kept as a Float and turned into dp where it is used.
 */
internal val CircleSize = 48f

/**
 * Passes the spec's icon, click handler and enabled flag to the overload below.
 */
@Composable internal fun CameraCircleButton(
    spec: CameraCircleButtonSpec,
    modifier: Modifier = Modifier
) = CameraCircleButton(
    icon = spec.icon,
    onClick = spec.onClick,
    modifier = modifier,
    enabled = spec.enabled
)

@Composable internal fun CameraCircleButton(
    icon: IconSlot,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val background = SystemGrayscale10
    // The ripple tint follows enabled: darker gray when enabled, lighter gray when disabled.
    val ripple = ripple(
        color = if (enabled) {
            SystemGrayscale80
        } else {
            SystemGrayscale30
        }
    )

    // Remembered so the same source survives recomposition; the clickable Column sends press
    // events into it, and the icon's indication reads them back to draw the ripple.
    val iSource = remember { MutableInteractionSource() }

    // With indication = null the Column draws no feedback of its own, so the touch target is 12 +
    // 48 + 12 = 72 dp tall while the ripple appears only around the icon.
    Column(
        modifier
            .clickable(
                source = iSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(12.dp))
        // The background is painted before clip, and clip then keeps the icon's ripple inside the
        // circle.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .size(CircleSize.dp)
                .background(background, CircleShape)
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            IconBox(
                icon = icon,
                size = IconSize.Medium,
                modifier = Modifier
                    .align(Alignment.Center)
                    .indication(iSource, ripple)
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}
