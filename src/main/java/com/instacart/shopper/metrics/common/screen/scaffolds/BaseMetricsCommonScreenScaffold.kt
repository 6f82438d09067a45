/*
 * Renders a metrics screen from a MetricsCommonScreenState inside ShopperScaffold. Loading, error,
 * toast, modal sheet and edge-to-edge settings are passed straight through to the scaffold. The
 * scaffold's nested scroll is tied to the caller's top-bar scroll behavior. The nullable UI data
 * drives both a lazy list of content specs and an optional footer. The footer composable draws
 * buttons only for the FooterButtons variant, and a preview shows it with one primary button.
 */
package com.instacart.shopper.metrics.common.screen.scaffolds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.metrics.common.screen.MetricsCommonScreenState
import com.instacart.shopper.metrics.common.screen.MetricsCommonUiData
import com.instacart.shopper.metrics.ui.MetricsButtonSpec
import com.instacart.shopper.metrics.ui.MetricsContent

/**
 * The caller supplies the top bar together with its scroll behavior, and backgroundColor falls
 * back to the design system's surface color.
 */
@Composable
fun BaseMetricsCommonScreenScaffold(
    state: MetricsCommonScreenState,
    scrollBehavior: TopNavigationScrollBehavior,
    topBar: @Composable () -> Unit,
    edgeToEdgeSpec: EdgeToEdgeSpec?,
    backgroundColor: Color = surfaceColor(),
) {
    val toastSpec = state.toastEffectSpec

    // Attaching scrollBehavior's nested scroll connection reports list scrolling to the top bar's
    // behavior. The bottom bar is drawn only when both the UI data and its footer are non-null.
    ShopperScaffold(
        topBar = topBar,
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        backgroundColor = backgroundColor,
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            state
                .metricsCommonUiData
                ?.footer
                ?.also { DefaultFooter(it) }
        },
        modalSheetDelegate = state.sheetDelegate,
        toastEffectSpec = toastSpec,
        edgeToEdgeSpec = edgeToEdgeSpec,
    ) {
        LazyColumn {
            // With null UI data nothing is emitted, leaving the list empty.
            state.metricsCommonUiData?.also { metricsCommonUiData ->
                items(metricsCommonUiData.contentSpecs) { spec ->
                    MetricsContent(spec)
                }

                // This spacer sits inside the null check, so an empty list gets no trailing 80dp
                // gap.
                item {
                    // Extra room at the end of the list
                    Spacer(
                        Modifier
                            .height(80.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Internal visibility lets other code in the module reuse this footer outside the scaffold.
 */
@Composable
internal fun DefaultFooter(footer: MetricsCommonUiData.Footer) {
    Footer {
        // Buttons stack start-aligned, with 12dp of vertical padding and 12dp gaps between them.
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Any other Footer subtype leaves an empty column inside the Footer container.
            if (footer is MetricsCommonUiData.Footer.FooterButtons) {
                // fastForEach walks the list by index, so buttons render in list order.
                footer.buttons.fastForEach { Button(it.button) }
            }
        }
    }
}

/**
 * The preview renders a single primary button whose click does nothing.
 */
@Preview
@Composable
private fun FooterPreview() = PreviewThemeShopper {
    DefaultFooter(
        footer = MetricsCommonUiData.Footer.FooterButtons(
            buttons = listOf(
                MetricsButtonSpec(
                    spec = ButtonSpec(
                        text = "Contact Support".toTextSpec(),
                        type = ButtonType.Primary,
                        onClick = {},
                    )
                )
            )
        ),
    )
}
