/*
 * Describes how a top navigation bar responds to content scrolling. Each behavior exposes a nested
 * scroll connection, optional fling and snap animation specs, a saved state, a draggable flag and
 * a divider policy. The companion builds two preset behaviors inside composition. The Modifier
 * extension passes a behavior's connection to scrolling content so that the bar receives its
 * scroll events.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.organisms.navigation.internal.CollapsingScrollBehavior
import com.instacart.design.compose.organisms.navigation.internal.PinnedScrollBehavior

interface TopNavigationScrollBehavior {
    val nestedScrollConnection: NestedScrollConnection
    val flingAnimationSpec: DecayAnimationSpec<Float>?
    val snapAnimationSpec: AnimationSpec<Float>?
    val state: TopNavigationState

    val isDraggable: Boolean

    val showBottomDivider: ShowBottomDivider

    companion object {
        /**
         * The divider defaults to showing only once content has scrolled, no animation specs are
         * passed, and canScroll always returns true.
         */
        @Composable
        fun pinned(
            showBottomDivider: ShowBottomDivider = ShowBottomDivider.WhenScrolled
        ): PinnedScrollBehavior =
            PinnedScrollBehavior(
                state = rememberTopNavigationState(),
                showBottomDivider = showBottomDivider,
                canScroll = { true }
            )

        /**
         * Snaps with a spring of stiffness 400 and flings with spline-based decay; these specs and
         * the divider policy are fixed rather than taken as parameters.
         */
        @Composable
        fun collapsing() = CollapsingScrollBehavior(
            state = rememberTopNavigationState(),
            snapAnimationSpec = spring(stiffness = 400f),
            flingAnimationSpec = rememberSplineBasedDecay(),
            showBottomDivider = ShowBottomDivider.WhenScrolled,
            canScroll = { true },
        )
    }
}

/**
 * Lets the top navigation bar take part in the nested scrolling of this modifier's content.
 */
fun Modifier.nestedScroll(behavior: TopNavigationScrollBehavior): Modifier =
    nestedScroll(behavior.nestedScrollConnection)
