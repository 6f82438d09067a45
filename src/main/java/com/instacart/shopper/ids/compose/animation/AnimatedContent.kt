/*
 * Three composable wrappers for showing or swapping UI content. AnimateContentFadeInOut
 * cross-fades between contents whenever the state value it is given changes. The other two stack a
 * main block above an optional sub block that is shown only while isExpanded is true: one animates
 * the column's size change, and the other adds no animation. None of them hold state; callers
 * drive them entirely through targetState or isExpanded.
 */
package com.instacart.shopper.ids.compose.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.IntSize

@Composable
fun <S> AnimateContentFadeInOut(
    targetState: S,
    content: @Composable() (AnimatedVisibilityScope.(targetState: S) -> Unit)
) {
    // The old content fades out in 90 ms, and the new content fades in over 220 ms after a 90 ms
    // delay. The outgoing fade therefore ends before the incoming fade starts, for about 310 ms in
    // total.
    AnimatedContent(
        targetState = targetState,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(
                    durationMillis = 220,
                    delayMillis = 90
                )
            ) togetherWith fadeOut(animationSpec = tween(durationMillis = 90))
        }, label = "AnimatedContentFadeInOut",
        content = content,
        contentAlignment = Alignment.TopStart
    )
}

@Composable
fun AnimatedColumnContent(
    mainContent: @Composable ColumnScope.() -> Unit,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    subContent: @Composable ColumnScope.() -> Unit = {}
) {
    // Height changes run for 400 ms and slow down toward the end.
    val sizeSpec = tween<IntSize>(
        durationMillis = 400,
        easing = LinearOutSlowInEasing
    )

    Column(
        modifier = if (LocalInspectionMode.current) {
            // In previews and inspection mode the size animation is skipped, so the column shows
            // its final size at once.
            modifier
        } else {
            modifier.animateContentSize(
                animationSpec = sizeSpec
            )
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        mainContent()
        // Toggling isExpanded adds or removes subContent. This changes the column's height and
        // starts the size animation set above.
        if (isExpanded) {
            subContent()
        }
    }
}

@Composable
fun ScaleInContentFromLeft(
    mainContent: @Composable ColumnScope.() -> Unit,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    subContent: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        mainContent()
        // Here subContent appears and disappears at once with isExpanded. Neither size nor scale
        // is animated in this function.
        if (isExpanded) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                subContent()
            }
        }

    }

}
