/*
 * Previews the Small button in its loading state, with a 40dp minimum height, the loading fill and
 * dots shown, and the label hidden.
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
fun PreviewSmallCountdownButton_Loading() {
    PreviewThemeShopper {
        // Only buttonSize differs from the regular loading preview; Small would also pick the
        // Subtitle text style once the label shows.
        CountdownButton(
            spec = CountdownButtonSpec(
                text = "Accept".toTextSpec(),
                duration = 2.toDuration(DurationUnit.MINUTES),
                direction = Direction.END_TO_START,
                isClickEnabled = true,
                onClick = {},
                isLoading = true,
                buttonSize = ButtonSize.Small
            )
        )
    }
}
