/*
 * Wraps an optional content slot in the shared round avatar frame. BaseRoundAvatar receives the
 * stroke flag, outer tint, size and the caller's modifier. Its content lambda draws the slot
 * through ContentBox.
 */
package com.instacart.design.compose.atoms.images.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.images.BaseRoundAvatar
import com.instacart.design.compose.atoms.images.RoundAvatarSize

@Composable
internal fun ImageAvatarWithContentBox(
  content: ContentSlot?,
  withStroke: Boolean,
  outerTint: ColorSpec?,
  modifier: Modifier,
  size: RoundAvatarSize
) {
  BaseRoundAvatar(
    withStroke,
    outerTint,
    size,
    modifier
  ) {
    // A null slot leaves the frame empty. matchParentSize stretches the box over the avatar
    // without affecting the avatar's own measured size.
    content?.let { ContentBox(it, modifier = Modifier.matchParentSize()) }
  }
}

internal val AvatarBorderWidth: Dp = 1.dp
