/*
 * Previews the regular-size button through the stateless overload at a fixed progress of 0.75f,
 * showing the label over a bar three quarters filled.
 */
package com.instacart.shopper.ids.shopper.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Preview
@Composable
fun PreviewCountdownButton_ThreeQuarterProgress() {
    PreviewThemeShopper {
        // This overload does not read direction or duration, so nothing animates.
        CountdownButton(
            progress = 0.75f,
            spec = CountdownButtonSpec(
                text = "Accept".toTextSpec(),
                duration = 2.toDuration(DurationUnit.MINUTES),
                direction = Direction.END_TO_START,
                isLoading = false,
                isClickEnabled = true,
                onClick = {}
            )
        )
    }
}
