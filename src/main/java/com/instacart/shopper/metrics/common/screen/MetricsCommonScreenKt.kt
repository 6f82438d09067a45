/*
 * Chooses the screen layout from the header kind. A Hero header gets the hero scaffold, with the
 * header passed through already cast. Anything else, including null data or a null header, falls
 * back to the simple scaffold.
 */
package com.instacart.shopper.metrics.common.screen

import androidx.compose.runtime.Composable
import com.instacart.shopper.metrics.common.screen.scaffolds.HeroMetricsCommonScreenScaffold
import com.instacart.shopper.metrics.common.screen.scaffolds.SimpleMetricsCommonScreenScaffold

@Composable
internal fun MetricsCommonScreen(
    state: MetricsCommonScreenState,
    configureEdgeToEdge: Boolean,
) {
    when (val header = state.metricsCommonUiData?.header) {
        is MetricsCommonUiData.Header.Hero -> {
            HeroMetricsCommonScreenScaffold(
                state = state,
                hero = header
            )
        }

        else -> {
            // Only the simple scaffold takes the edge-to-edge flag; the hero branch ignores it.
            SimpleMetricsCommonScreenScaffold(
                state = state,
                configureEdgeToEdge = configureEdgeToEdge,
            )
        }
    }
}
