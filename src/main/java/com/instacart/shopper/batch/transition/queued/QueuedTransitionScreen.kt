/*
 * Draws a full-screen box in the theme background color, inset from the system bars, holding only
 * a loading indicator; it takes no state, so nothing shown here changes.
 */
package com.instacart.shopper.batch.transition.queued

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

@Composable
fun QueuedTransitionScreen() {
    // systemBarsPadding comes after background, so the color fills behind the bars while the
    // content stays clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = backgroundColor(),
                shape = RectangleShape
            )
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        FullScreenLoading()
    }
}

@Preview
@Composable
fun QueuedTransitionScreenPreview() {
    // Renders the screen inside the shopper preview theme.
    PreviewThemeShopper {
        QueuedTransitionScreen()
    }
}
