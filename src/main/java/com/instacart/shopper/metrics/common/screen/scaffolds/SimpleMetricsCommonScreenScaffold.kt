/*
 * Renders a metrics screen through BaseMetricsCommonScreenScaffold with a pinned top-bar scroll
 * behavior. One header color is resolved from the screen state. That color fills the optional top
 * bar and, when edge-to-edge is requested, lets the status bar foreground color be inferred. The
 * top bar is drawn only when state.withTopBar is true.
 */
package com.instacart.shopper.metrics.common.screen.scaffolds

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.metrics.common.screen.MetricsCommonScreenState

@Composable
fun SimpleMetricsCommonScreenScaffold(
    state: MetricsCommonScreenState,
    configureEdgeToEdge: Boolean
) {
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    // Any null link in this chain falls back to surfaceColor(), so the top bar and the status bar
    // always get a color. The links are the UI data, the header and its background color.
    val headerBackgroundColor = state.metricsCommonUiData
        ?.header
        ?.backgroundColor
        ?.value() ?: surfaceColor()

    // When configureEdgeToEdge is false the spec is null, and no status bar setup is passed down.
    // Infer takes an ARGB int, so the Compose color is converted with toArgb first.
    val edgeToEdgeSpec = if (configureEdgeToEdge) {
        EdgeToEdgeSpec(
            statusBarForegroundColor = SystemBarForegroundColor.Infer(
                backgroundColor = headerBackgroundColor.toArgb(),
            ),
        )
    } else {
        null
    }

    BaseMetricsCommonScreenScaffold(
        state = state,
        edgeToEdgeSpec = edgeToEdgeSpec,
        scrollBehavior = scrollBehavior,
        topBar = {
            if (state.withTopBar) {
                // The title and trailing actions become null when the UI data or header is
                // missing. The scrim uses the same pinned behavior that is given to the base
                // scaffold.
                TopNavigationDefault(
                    title = state.metricsCommonUiData?.header?.title?.toTextSpec(),
                    navigationIcon = backIcon(null),
                    customScrim = scrollBehavior,
                    containerColor = headerBackgroundColor,
                    actions = state
                        .metricsCommonUiData
                        ?.header
                        ?.trailingActionsSpec,
                )
            }
        }
    )
}
