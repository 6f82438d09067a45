/*
 * Builds the button set for a top bar and turns a TopBarData into a MapTopBar configuration.
 * initialButtons starts from the back, safety and help defaults and adjusts them by flags.
 * toConfig then reads each button's visibility as membership in that set and copies the other
 * fields across.
 */
package com.instacart.shopper.batch.evaluation.topbar

import com.instacart.shopper.lfw.map.top.bar.MapTopBar

val defaultTopBarButtons = setOf(
    TopBarData.Button.BACK,
    TopBarData.Button.SAFETY,
    TopBarData.Button.HELP
)

fun initialButtons(
    showBack: Boolean,
    showMapFilter: Boolean,
    showSafety: Boolean
): HashSet<TopBarData.Button> {
    // toHashSet makes a new mutable copy, so removing or adding here leaves the shared default set
    // unchanged.
    val buttons = defaultTopBarButtons.toHashSet()
    if (!showSafety) buttons.remove(TopBarData.Button.SAFETY)
    if (!showBack) buttons.remove(TopBarData.Button.BACK)
    // For example, showBack false, showMapFilter true and showSafety true give HELP, SAFETY and
    // MAP_FILTER. HELP is kept in every case.
    if (showMapFilter) buttons.add(TopBarData.Button.MAP_FILTER)
    return buttons
}

fun TopBarData.toConfig(): MapTopBar.Configuration {
    return MapTopBar.Configuration(
        backVisible = buttons.contains(TopBarData.Button.BACK),
        declineVisible = buttons.contains(TopBarData.Button.DECLINE),
        locateCenterVisible = buttons.contains(TopBarData.Button.LOCATE),
        chatVisible = buttons.contains(TopBarData.Button.CHAT),
        safetyToolkitVisible = buttons.contains(TopBarData.Button.SAFETY),
        helpVisible = buttons.contains(TopBarData.Button.HELP),
        mapFilterVisibleOnDemand = buttons.contains(TopBarData.Button.MAP_FILTER),
        isEnabled = isEnabled,
        analyticsBaseName = analyticsBaseName,
        lfwHideLowDemandFilterSpec = lfwHideLowDemandFilterSpec,
        info = infoButton?.let { spec ->
            MapTopBar.Configuration.Info(
                tooltipSpec = spec.tooltipData?.let {
                    // The tooltip is built only when tooltipData is present, and the whole info
                    // entry stays null when infoButton is null.
                    MapTopBar.Configuration.Info.TooltipSpec(
                        text = it.text,
                        onDismiss = it.onDismiss
                    )
                },
                isVisible = spec.isVisible,
                onClick = spec.onClick
            )
        },
        onDeclineClick = onDeclineClick,
        onLocateCenterClick = onLocateCenterClick,
        onBackClick = onBackClick,
        onChatClick = onChatClick,
        onHelpClick = onHelpClick,
        onSafetyToolkitClick = onSafetyToolkitClick,
        progressTrackerSpec = progressTrackerSpec
    )
}
