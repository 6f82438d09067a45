/*
 * Draws a full-screen message inside a ShopperScaffold with an empty top bar, all driven by one
 * MetricsFullscreenMessageState. The state's content supplies the background color, an optional
 * bottom button and the message spec. When content is null, no bottom bar or body is drawn, but
 * the isLoading flag still sets the loading spec.
 */
package com.instacart.shopper.metrics.fullscreen.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun MetricsFullscreenMessageScaffold(
    state: MetricsFullscreenMessageState,
) {
    // Both system bars always get light foreground colors, whatever the state holds.
    ShopperScaffold(
        topBar = {},

        backgroundColor = state.content?.backgroundColor.valueOrUnspecified(),

        loadingSpec = state.isLoading.toLoadingSpec(),

        bottomBar = {
            state.content?.buttonSpec?.let { buttonSpec ->
                BottomBar(buttonSpec)
            }
        },

        edgeToEdgeSpec = EdgeToEdgeSpec(
                statusBarForegroundColor = SystemBarForegroundColor.Light,
                navigationBarForegroundColor = SystemBarForegroundColor.Light
        ),

        content = {
            state.content?.spec?.let { spec ->
                MetricsFullscreenMessage(spec)
            }
        }
    )
}

@Composable
private fun BottomBar(spec: ButtonSpec) {
    // navigationBarsPadding keeps the full-width button clear of the system navigation bar, with a
    // further 16 dp below it.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(bottom = 16.dp)

    Box(modifier = buttonModifier, contentAlignment = Alignment.TopStart) {
        Button(spec)
    }
}
