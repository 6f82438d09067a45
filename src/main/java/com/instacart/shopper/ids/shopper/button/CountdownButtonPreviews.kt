/*
 * Compose previews render CountdownButton in four states: full-width or small, each with and
 * without loading. Every preview uses the same two-minute, end-to-start spec with a no-op click,
 * so they differ only in progress, isLoading, buttonSize and modifier.
 */
package com.instacart.shopper.ids.shopper.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.ButtonSize
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Preview
@Composable
private fun CountdownButtonLoadingFullWidth() {
    // Progress is passed apart from the spec; this loading case uses 1f, while the other three
    // previews use 0.75f.
    CountdownButton(
        progress = 1f,
        spec = CountdownButtonSpec(
            text = "Accept".toTextSpec(),
            duration = 2.toDuration(DurationUnit.MINUTES),
            direction = Direction.END_TO_START,
            isLoading = true,
            isClickEnabled = true,
            onClick = {}
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview
@Composable
private fun CountdownButtonFullWidth() {
    // buttonSize is left at its Regular default here, and fillMaxWidth stretches the button across
    // the preview.
    CountdownButton(
        progress = 0.75f,
        spec = CountdownButtonSpec(
            text = "Accept".toTextSpec(),
            duration = 2.toDuration(DurationUnit.MINUTES),
            direction = Direction.END_TO_START,
            isLoading = false,
            isClickEnabled = true,
            onClick = {}
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview
@Composable
private fun CountdownButtonSmall() {
    // Small size is set explicitly through buttonSize, and the bare Modifier adds no width
    // constraint.
    CountdownButton(
        progress = 0.75f,
        spec = CountdownButtonSpec(
            text = "Accept".toTextSpec(),
            duration = 2.toDuration(DurationUnit.MINUTES),
            direction = Direction.END_TO_START,
            isLoading = false,
            isClickEnabled = true,
            onClick = {},
            buttonSize = ButtonSize.Small
        ),
        modifier = Modifier
    )
}

@Preview
@Composable
private fun CountdownButtonSmallLoading() {
    // Matches the small preview except isLoading is true, with progress kept at 0.75f.
    CountdownButton(
        progress = 0.75f,
        spec = CountdownButtonSpec(
            text = "Accept".toTextSpec(),
            duration = 2.toDuration(DurationUnit.MINUTES),
            direction = Direction.END_TO_START,
            isLoading = true,
            isClickEnabled = true,
            onClick = {},
            buttonSize = ButtonSize.Small
        ),
        modifier = Modifier
    )
}
