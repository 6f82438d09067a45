package com.instacart.shopper.lfw.map.top.bar.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.lfw.map.top.bar.MapTopBar
import com.instacart.shopper.map.filter.demand.button.LfwHideLowDemandFilterSpec
import com.instacart.shopper.progress.tracker.Configuration
import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec

/**
 * This is the only sample with the demand filter shown, an lfwHideLowDemandFilterSpec and a
 * progress tracker, and the only one with the info button hidden. The card, CTA and pill asset
 * strings are empty, so "21.12" is the only text the tracker carries. The tracker starts
 * collapsed on its first entry.
 */
val `lambda-298373297`: @Composable () -> Unit = {
    MapTopBarContent(
        configuration = MapTopBar.Configuration(
            backVisible = false,
            locateCenterVisible = false,
            helpVisible = false,
            mapFilterVisibleOnDemand = true,
            lfwHideLowDemandFilterSpec = LfwHideLowDemandFilterSpec(
                hideLowDemandStore = true,
                withOrientation = false,
                onClickAction = {},
                onOrientationClickAction = null,
            ),
            info = MapTopBar.Configuration.Info(tooltipSpec = null, isVisible = false, onClick = {}),
            onDeclineClick = {},
            onLocateCenterClick = {},
            onBackClick = {},
            onChatClick = {},
            onHelpClick = {},
            onSafetyToolkitClick = {},
            progressTrackerSpec = ProgressTrackerSpec(
                Configuration(
                    orientation = null,
                    trackers = listOf(
                        Configuration.Tracker.EarningsTracker(
                            pill = Configuration.Tracker.Pill(
                                text = "21.12".toTextSpec(),
                                asset = Configuration.Tracker.Pill.Asset(
                                    lottieUri = "",
                                    isTrailing = false,
                                ),
                                foregroundColor = ColorSpec.SystemGrayscale80,
                                backgroundColor = ColorSpec.SystemGrayscale00

                            ),
                            card = Configuration.Tracker.Card(
                                headerImageUrl = null,
                                header = "",
                                title = "",
                                subtitle = null,
                                cta = Configuration.Tracker.Card.Cta(
                                    "",
                                    ""
                                )
                            ),
                            ""
                        ),
                    ),
                    promoCompletionBanner = null
                ),
                {},
                { _, _ -> },
                ProgressTrackerSpec.ExpandedState(isExpanded = false, initialIndex = 0),
            )
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * Filters are off and lfwHideLowDemandFilterSpec is null; the info button shows. The 20% alpha
 * tint shows the area the bar occupies.
 */
val `lambda-1061790258`: @Composable () -> Unit = {
    MapTopBarContent(
        configuration = MapTopBar.Configuration(
            backVisible = false,
            locateCenterVisible = false,
            helpVisible = false,
            mapFilterVisibleOnDemand = false,
            lfwHideLowDemandFilterSpec = null,
            info = MapTopBar.Configuration.Info(tooltipSpec = null, isVisible = true, onClick = {}),
            onDeclineClick = {},
            onLocateCenterClick = {},
            onBackClick = {},
            onChatClick = {},
            onHelpClick = {},
            onSafetyToolkitClick = {},
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * Filters are off, and the info button shows.
 */
val `lambda-192232924`: @Composable () -> Unit = {
    MapTopBarContent(
        configuration = MapTopBar.Configuration(
            backVisible = false,
            locateCenterVisible = false,
            helpVisible = false,
            mapFilterVisibleOnDemand = false,
            lfwHideLowDemandFilterSpec = null,
            info = MapTopBar.Configuration.Info(tooltipSpec = null, isVisible = true, onClick = {}),
            onDeclineClick = {},
            onLocateCenterClick = {},
            onBackClick = {},
            onChatClick = {},
            onHelpClick = {},
            onSafetyToolkitClick = {},
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * This configuration is the same as lambda-192232924: filters are off, and the info button
 * shows.
 */
val `lambda-1164475639`: @Composable () -> Unit = {
    MapTopBarContent(
        configuration = MapTopBar.Configuration(
            backVisible = false,
            locateCenterVisible = false,
            helpVisible = false,
            mapFilterVisibleOnDemand = false,
            lfwHideLowDemandFilterSpec = null,
            info = MapTopBar.Configuration.Info(tooltipSpec = null, isVisible = true, onClick = {}),
            onDeclineClick = {},
            onLocateCenterClick = {},
            onBackClick = {},
            onChatClick = {},
            onHelpClick = {},
            onSafetyToolkitClick = {},
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * Both values are held with remember, so they survive recomposition. Without it, every
 * recomposition would reset infoVisible to true and tooltipData to null, undoing each button
 * press. tooltipToggleSpec is rebuilt on each pass, and its onDismiss sets tooltipData to null
 * so the shown tooltip can dismiss itself.
 */
val `lambda-906276998`: @Composable () -> Unit = {
    var infoVisible by remember { mutableStateOf(true) }
    var tooltipData by remember { mutableStateOf<MapTopBar.Configuration.Info.TooltipSpec?>(null) }
    val tooltipToggleSpec = MapTopBar.Configuration.Info.TooltipSpec(
        text = "This is a tooltip".toTextSpec(),
        onDismiss = { tooltipData = null }
    )
    Column {
        // Info is rebuilt from state on every recomposition, so changes to infoVisible or
        // tooltipData reach the bar on the next frame.
        MapTopBarContent(
            configuration = MapTopBar.Configuration(
                backVisible = false,
                locateCenterVisible = false,
                helpVisible = false,
                mapFilterVisibleOnDemand = false,
                lfwHideLowDemandFilterSpec = null,
                info = MapTopBar.Configuration.Info(
                    tooltipSpec = tooltipData,
                    isVisible = infoVisible,
                    onClick = {}
                ),
                onDeclineClick = {},
                onLocateCenterClick = {},
                onBackClick = {},
                onChatClick = {},
                onHelpClick = {},
                onSafetyToolkitClick = {},
            ),
            modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
        )
        // The current tooltipData decides the result: null becomes tooltipToggleSpec and anything
        // else becomes null. Each press therefore alternates between showing and hiding the
        // tooltip.
        Button(
            spec = ButtonSpec(
                text = "Toggle Coachmark".toTextSpec(),
                onClick = { tooltipData = if (tooltipData != null) null else tooltipToggleSpec },
                type = ButtonType.Primary,
            ),
            modifier = Modifier.padding(16.dp),
        )
        // Flips infoVisible, which is passed as Info.isVisible. Both values of that flag can be
        // seen in the same bar without rebuilding the sample.
        Button(
            spec = ButtonSpec(
                text = "Toggle Info Visibility".toTextSpec(),
                onClick = { infoVisible = !infoVisible },
                type = ButtonType.Primary,
            ),
            modifier = Modifier.padding(16.dp),
        )
    }
}
