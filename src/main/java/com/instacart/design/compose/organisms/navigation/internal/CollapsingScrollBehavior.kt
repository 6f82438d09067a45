package com.instacart.design.compose.organisms.navigation.internal

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import com.instacart.design.compose.organisms.navigation.ShowBottomDivider
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.TopNavigationState

/**
 * Collapses the bar as the content scrolls up and expands it as the content returns to its top;
 * the bar can also be dragged, and settles fully open or closed.
 */
class CollapsingScrollBehavior(
  override val state: TopNavigationState,
  override val snapAnimationSpec: AnimationSpec<Float>?,
  override val flingAnimationSpec: DecayAnimationSpec<Float>?,
  override val showBottomDivider: ShowBottomDivider,
  val canScroll: () -> Boolean,
) : TopNavigationScrollBehavior {

  override val isDraggable: Boolean
    get() = true

  override val nestedScrollConnection: NestedScrollConnection =
    CollapsingScrollBehaviorNestedScrollConnection(this)
}
