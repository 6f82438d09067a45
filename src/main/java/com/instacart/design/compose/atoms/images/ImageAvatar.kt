/*
 * Builds circular avatars. ImageAvatar passes its arguments on to ImageAvatarWithContentBox with
 * no outer tint. BaseRoundAvatar makes a fixed-size circle: it clips the box, optionally adds an
 * overlay stroke, fills the background from a nullable ColorSpec, then runs the caller's content
 * in BoxScope.
 */
package com.instacart.design.compose.atoms.images

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.OverlayStrokeColor
import com.instacart.design.compose.atoms.colors.SystemStrokeWidth
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.images.internal.ImageAvatarWithContentBox

@Composable
fun ImageAvatar(
    image: ContentSlot?,
    modifier: Modifier = Modifier,
    hasStroke: Boolean = true,
    size: RoundAvatarSize = RoundAvatarSize.Large
) {
    // Only hasStroke is renamed, becoming withStroke; outerTint is always null from this entry
    // point.
    ImageAvatarWithContentBox(content = image, withStroke = hasStroke, outerTint = null, modifier = modifier, size = size)
}

/**
 * The stroke defaults to off here, while ImageAvatar defaults it to on.
 */
@Composable
fun BaseRoundAvatar(
    hasStroke: Boolean = false,
    spec: ColorSpec?,
    size: RoundAvatarSize,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // requiredSize fixes the circle at size.size even against parent constraints. The clip comes
    // first so that the border, background and content that follow all stay inside the circle.
    Box(
        modifier = modifier
            .requiredSize(size.size)
            .clip(CircleShape)
            .run {
                // run keeps the modifier chain intact; the border is added only when requested,
                // otherwise the chain passes through unchanged.
                if (hasStroke) {
                    then(
                        Modifier.border(
                            width = SystemStrokeWidth,
                            color = OverlayStrokeColor,
                            shape = CircleShape
                        )
                    )
                } else {
                    this
                }
            }
            .background(
                spec.valueOrUnspecified(),
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
