/*
 * Previews the Small button at a fixed 0.75f progress through the stateless overload, with a 40dp
 * minimum height and a Subtitle-styled label.
 */
package com.instacart.shopper.ids.shopper.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.instacart.design.compose.molecules.buttons.ButtonSize

@Preview
@Composable
fun PreviewSmallCountdownButton_ThreeQuarterProgress() {
    PreviewThemeShopper {
        // Because progress is passed in, the two-minute END_TO_START setting has no effect and the
        // bar stays three quarters full.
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
            )
        )
    }
}
