package com.instacart.shopper.ids.compose.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

/**
 * Creates a button footer with a slide up animation in and out when the spec is changed
 *
 * @param spec [ButtonSpec] gets passed to the [ButtonFooter]
 */
@Composable
fun AnimatedFooter(
    spec: ButtonSpec?
) {
    // A transition runs only when the new spec is not equal to the current one, so an equal spec
    // rebuilt on recomposition does not animate.
    SlideUpAnimatedContent(
        targetState = spec,
        modifier = Modifier.fillMaxWidth()
    ) { targetSpec ->
        if (targetSpec == null) return@SlideUpAnimatedContent
        // Uses targetSpec rather than spec, so the outgoing footer keeps its old buttons while it
        // slides away.
        ButtonFooter(targetSpec)
    }
}

/**
 * Slides new content in from below while the previous content slides out upwards. Only a change of
 * [contentKey] animates; a new state with the same key is shown in place.
 */
@Composable
fun <State> SlideUpAnimatedContent(
    targetState: State,
    modifier: Modifier = Modifier,
    contentKey: (targetState: State) -> Any? = { it },
    content: @Composable() AnimatedVisibilityScope.(targetState: State) -> Unit
) {
    // Offsets are in content heights: for a 56px footer, new content starts at y=56 and old ends
    // at y=-56.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            slideInVertically { h -> h } togetherWith slideOutVertically { h -> -h }
        },
        label = "slideUpAnimatedContent",
        contentKey = contentKey,
        content = content
    )
}
