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
 * This is the only sample with the map expanded, both demand filters shown, a
 * hideLowDemandFilterSpec and a progress tracker. The card, CTA and icon image strings are empty,
 * so "21.12" is the only text the tracker carries. The expanded state starts with snapDone false
 * and a pill width of 0.
 */
val `lambda-298373297`: @Composable () -> Unit = {
    MapTopBarContent(
        config = MapTopBar.Configuration(
            isSwitchDemandFilterVisible = true,
            isNotificationVisible = false,
            isMapExpanded = true,
            isDemandFilterVisible = true,
            hideLowDemandFilterSpec = LfwHideLowDemandFilterSpec(on = true, active = true, onClickListener = {}),
            info = MapTopBar.Configuration.Info(whenOnline = false, onLayoutRectChanged = {}),
            callMeListener = {},
            emptyMapLearnMoreListener = {},
            calendarIconClickListener = {},
            notificationBellClickListener = {},
            onOpenMapSearch = {},
            onCloseMapSearch = {},
            onExpandMapSearch = {},
            progressTracker = ProgressTrackerSpec(
                Configuration(
                    trackers = listOf(
                        Configuration.Tracker.EarningsTracker(
                            labelSpec = Configuration.Tracker.Pill(
                                labelTextSpec = "21.12".toTextSpec(),
                                iconSpec = Configuration.Tracker.Pill.Asset(
                                    image = "",
                                    false,
                                ),
                                iconColor = ColorSpec.SystemGrayscale80,
                                backgroundColorSpec = ColorSpec.SystemGrayscale00

                            ),
                            progressCardSpec = Configuration.Tracker.Card(
                                header = "",
                                body = "",
                                cta = Configuration.Tracker.Card.Cta(
                                    "",
                                    ""
                                ),
                                leadingIconResourceId = null
                            ),
                            ""
                        ),
                    )
                ),
                {},
                { _, _ -> },
                ProgressTrackerSpec.ExpandedState(snapDone = false, pillLayoutWidth = 0),
            )
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * This is the only fixed sample with isNotificationVisible true. Filters are off and
 * hideLowDemandFilterSpec is null. The 20% alpha tint shows the area the bar occupies.
 */
val `lambda-1061790258`: @Composable () -> Unit = {
    MapTopBarContent(
        config = MapTopBar.Configuration(
            isNotificationVisible = true,
            isMapExpanded = false,
            isSwitchDemandFilterVisible = false,
            isDemandFilterVisible = false,
            hideLowDemandFilterSpec = null,
            info = MapTopBar.Configuration.Info(whenOnline = true, onLayoutRectChanged = {}),
            callMeListener = {},
            emptyMapLearnMoreListener = {},
            calendarIconClickListener = {},
            notificationBellClickListener = {},
            onOpenMapSearch = {},
            onCloseMapSearch = {},
            onExpandMapSearch = {},
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * Notification, filters and expanded map are all off, and whenOnline is true.
 */
val `lambda-192232924`: @Composable () -> Unit = {
    MapTopBarContent(
        config = MapTopBar.Configuration(
            isNotificationVisible = false,
            isMapExpanded = false,
            isSwitchDemandFilterVisible = false,
            isDemandFilterVisible = false,
            hideLowDemandFilterSpec = null,
            info = MapTopBar.Configuration.Info(whenOnline = true, onLayoutRectChanged = {}),
            callMeListener = {},
            emptyMapLearnMoreListener = {},
            calendarIconClickListener = {},
            notificationBellClickListener = {},
            onOpenMapSearch = {},
            onCloseMapSearch = {},
            onExpandMapSearch = {},
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * This configuration is the same as lambda-192232924: notification, filters and expanded map are
 * off, and whenOnline is true.
 */
val `lambda-1164475639`: @Composable () -> Unit = {
    MapTopBarContent(
        config = MapTopBar.Configuration(
            isNotificationVisible = false,
            isMapExpanded = false,
            isSwitchDemandFilterVisible = false,
            isDemandFilterVisible = false,
            hideLowDemandFilterSpec = null,
            info = MapTopBar.Configuration.Info(whenOnline = true, onLayoutRectChanged = {}),
            callMeListener = {},
            emptyMapLearnMoreListener = {},
            calendarIconClickListener = {},
            notificationBellClickListener = {},
            onOpenMapSearch = {},
            onCloseMapSearch = {},
            onExpandMapSearch = {},
        ),
        modifier = Modifier.background(color = ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.2f), shape = RectangleShape)
    )
}

/**
 * Both values are held with remember, so they survive recomposition. Without it, every
 * recomposition would reset infoVisible to true and tooltipData to null, undoing each button
 * press. tooltipToggleSpec is rebuilt on each pass, and its closeListener sets tooltipData to null
 * so the shown tooltip can dismiss itself.
 */
val `lambda-906276998`: @Composable () -> Unit = {
    var infoVisible by remember { mutableStateOf(true) }
    var tooltipData by remember { mutableStateOf<MapTopBar.Configuration.Info.TooltipSpec?>(null) }
    val tooltipToggleSpec = MapTopBar.Configuration.Info.TooltipSpec(
        textSpec = "This is a tooltip".toTextSpec(),
        closeListener = { tooltipData = null }
    )
    Column {
        // Info is rebuilt from state on every recomposition, so changes to infoVisible or
        // tooltipData reach the bar on the next frame.
        MapTopBarContent(
            config = MapTopBar.Configuration(
                isNotificationVisible = true,
                isMapExpanded = false,
                isSwitchDemandFilterVisible = false,
                isDemandFilterVisible = false,
                hideLowDemandFilterSpec = null,
                info = MapTopBar.Configuration.Info(
                    whenOnline = infoVisible,
                    onLayoutRectChanged = {},
                    tooltip = tooltipData
                ),
                callMeListener = {},
                emptyMapLearnMoreListener = {},
                calendarIconClickListener = {},
                notificationBellClickListener = {},
                onOpenMapSearch = {},
                onCloseMapSearch = {},
                onExpandMapSearch = {},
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
        // Flips infoVisible, which is passed as Info.whenOnline. Both values of that flag can be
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
