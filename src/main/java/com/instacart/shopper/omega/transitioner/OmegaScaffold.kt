/*
 * Builds a transition screen with an empty top bar and a centred loading indicator above a loading
 * label. The bottom bar stays empty until the caller reports that the timer has finished. The
 * caller owns both the timer flag and the click handler, and this code keeps no state of its own.
 * It simply recomposes when `isTimerFinished` changes, and once the flag is true the bottom bar
 * shows a message and a button that calls `onClick`.
 */
package com.instacart.shopper.omega.transitioner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.omega.transitioner.impl.R

@Composable
fun OmegaScaffold(isTimerFinished: Boolean, onClick: () -> Unit) {
    ShopperScaffold(
        topBar = {},
        bottomBar = { Diagnostic(isTimerFinished, onClick) }
    ) {
        OmegaLoading()
    }
}

// Shown only once the timer has finished, offering a diagnostics action.
@Composable
private fun Diagnostic(isTimerFinished: Boolean, diagnosticBtnClick: () -> Unit) {
    // When the flag is false nothing is emitted, so the bottom bar slot stays empty.
    if (isTimerFinished) {
        // The test tags let UI tests find this column and its button.
        Column(modifier = Modifier.padding(bottom = 16.dp)
            .navigationBarsPadding()
            .testTag("diagnostic-column")) {

            val messagePadding = Modifier.padding(16.dp)
            Text(
                text = ResourceText(R.string.omega_transitioner_diagnostics_message),
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemGrayscale60.value(),
                modifier = messagePadding
            )

            Button(
                spec = ButtonSpec(
                    text = ResourceText(R.string.omega_transitioner_diagnostics_button),
                    onClick = diagnosticBtnClick
                ),
                modifier = Modifier.testTag("diagnostic-btn")
            )
        }
    }
}

@Composable
private fun OmegaLoading(modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // This gets a fresh `Modifier`, so the caller's modifier applies only to the enclosing
        // column.
        GenericLoading(Modifier)
        Text(
            text = ResourceText(com.instacart.shopper.core.utils.android.R.string.loading),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.SystemGrayscale60.value()
        )
    }
}

@Preview
@Composable
private fun OmegaScaffoldPreview() {
    PreviewThemeShopper {
        // The preview passes true so that the diagnostic bar is visible.
        OmegaScaffold(isTimerFinished = true, onClick = {})
    }
}
