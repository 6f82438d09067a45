/*
 * Draws a pill-shaped switch: a circular handle inside a background track whose color animates
 * between enabled-on, enabled-off and disabled colors. When a change callback is supplied, the
 * outer box becomes toggleable with the switch role. The same interaction source is shared with
 * the handle, so presses show an unbounded ripple on the handle rather than on the track. Without
 * a callback the switch only displays the checked state and cannot be toggled.
 */
package com.instacart.design.compose.molecules

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.snap
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role

import com.instacart.design.compose.atoms.smooth100
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.theme.BackgroundOffColor
import com.instacart.design.compose.foundation.theme.DisabledBackgroundColor
import com.instacart.design.compose.foundation.theme.SwitchConfig

internal val HandleColor: DesignColor = ColorSpec.SystemGrayscale00
private val AnimationSpec: SpringSpec<Float> = smooth100()
private val SnapSpec: SnapSpec<Float> = snap()
@Composable
internal fun BaseSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean,
    config: SwitchConfig,
    modifier: Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // An enabled, checked switch uses the config's color, and an enabled, unchecked one uses the
    // off color. A disabled switch always uses the disabled color, whether or not it is checked.
    val backgroundColor = if (enabled && checked) config.backgroundColor.value() else if (enabled && !checked) BackgroundOffColor.value() else DisabledBackgroundColor.value()
    // Changing checked or enabled fades the track to the new color instead of jumping to it.
    val animatedBackgroundColor = animateColorAsState(
        targetValue = backgroundColor,
        animationSpec = smooth100(),
    )
    val handleColor = HandleColor.value()
    val handleSize = config.handleSize
    // The ripple radius is half the handle size, so a 24 dp handle gets a 12 dp ripple that covers
    // the handle's circle.
    val rippleIndication = ripple(bounded = false, radius =  handleSize * 0.5f)
    // The indication is null here because the ripple is drawn on the handle through the shared
    // interaction source.
    val modifier = if (onCheckedChange != null) {
        modifier.then(
            Modifier.toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
        )
    } else {
        modifier
    }
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier.background(animatedBackgroundColor.value, shape = CircleShape)
    ) {
        // The handle starts at the start edge. HandleElement receives the handle size, the shared
        // interaction source and the checked flag.
        Box(
            modifier = HandleElement(handleSize, interactionSource, checked)
                .testTag("switch-handle")
                .indication(interactionSource, rippleIndication)
                .background(handleColor, shape = CircleShape),
        )
    }
}
