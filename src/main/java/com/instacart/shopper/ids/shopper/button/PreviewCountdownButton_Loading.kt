/*
 * Previews the regular-size countdown button in its loading state, where the flat loading fill and
 * the dots show and the label is hidden.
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
fun PreviewCountdownButton_Loading() {
    PreviewThemeShopper {
        // Uses the stateful overload, so its two-minute countdown still runs, but the loading fill
        // replaces the bar.
        CountdownButton(
            spec = CountdownButtonSpec(
                text = "Accept".toTextSpec(),
                duration = 2.toDuration(DurationUnit.MINUTES),
                direction = Direction.END_TO_START,
                isClickEnabled = true,
                onClick = {},
                isLoading = true
            )
        )
    }
}
