/*
 * Renders the map top bar from a caller's Configuration after swapping each button callback, the
 * info click and two progress-tracker callbacks for versions that also report to
 * MapTopBarAnalyticsImpl. The result is a copy with only those fields replaced, passed on to
 * MapTopBarContent. A null callback stays null, so a button left without a handler gets no
 * analytics wrapper either.
 */
package com.instacart.shopper.lfw.map.top.bar

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.instacart.shopper.lfw.map.top.bar.composables.MapTopBarContent

class MapTopBarImpl(
    private val analytics: MapTopBarAnalyticsImpl,
) {

    /**
     * Lint's ComposeUnstableReceiver check is silenced because this composable is a member of a
     * class instance.
     */
    @SuppressLint("ComposeUnstableReceiver")
    @Composable
    fun Content(configuration: MapTopBar.Configuration) {
        // Each click callback is wrapped so that it also reports an analytics event.
        val declineClick = configuration.onDeclineClick?.then(WithAnalyticsDecline(analytics, configuration))
        // Nothing here is remembered, so these wrappers are rebuilt on every recomposition; each
        // gets the caller's original configuration, whose analyticsBaseName the copy below leaves
        // unchanged.
        val locateCenterClick = configuration.onLocateCenterClick?.then(WithAnalyticsCenterMap(analytics, configuration))
        val backClick = configuration.onBackClick?.then(WithAnalyticsBack(analytics, configuration))
        val chatClick = configuration.onChatClick?.then(WithAnalyticsChat(analytics, configuration))
        val helpClick = configuration.onHelpClick?.then(WithAnalyticsHelp(analytics, configuration))
        val safetyToolkitClick = configuration.onSafetyToolkitClick?.then(WithAnalyticsSafety(analytics, configuration))
        // Info keeps its tooltip and visibility, only its click changes, and a null info stays
        // null.
        val info = configuration.info?.copy(
            onClick = configuration.info.onClick?.then(WithAnalyticsEarningsInfo(analytics, configuration))
        )
        // Progress tracker callbacks are wrapped with the caller's spec, not the configuration.
        // Only onDeeplink and onExpandedChanged are wrapped, and other fields pass through.
        val progressTrackerSpec = configuration.progressTrackerSpec?.copy(
            onDeeplink = WithAnalyticsCardTapped(configuration.progressTrackerSpec, analytics),
            onExpandedChanged = WithAnalyticsPillToggled(configuration.progressTrackerSpec, analytics)
        )

        MapTopBarContent(
            configuration = configuration.copy(
                info = info,
                onDeclineClick = declineClick,
                onLocateCenterClick = locateCenterClick,
                onBackClick = backClick,
                onChatClick = chatClick,
                onHelpClick = helpClick,
                onSafetyToolkitClick = safetyToolkitClick,
                progressTrackerSpec = progressTrackerSpec
                ),
        )
    }
}
