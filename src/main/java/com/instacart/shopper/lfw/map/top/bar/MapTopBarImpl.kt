package com.instacart.shopper.lfw.map.top.bar

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.instacart.shopper.lfw.map.top.bar.composables.MapTopBarContent

class MapTopBarImpl(
    private val analytics: MapTopBarAnalyticsImpl,
) {

    @SuppressLint("ComposeUnstableReceiver")
    @Composable
    fun Content(configuration: MapTopBar.Configuration) {
        // Each click callback is wrapped so that it also reports an analytics event.
        val declineClick = configuration.onDeclineClick?.then(analytics.withAnalytics(configuration))
        val locateCenterClick = configuration.onLocateCenterClick?.then(analytics.withAnalytics(configuration))
        val backClick = configuration.onBackClick?.then(analytics.withAnalytics(configuration))
        val chatClick = configuration.onChatClick?.then(analytics.withAnalytics(configuration))
        val helpClick = configuration.onHelpClick?.then(analytics.withAnalytics(configuration))
        val safetyToolkitClick = configuration.onSafetyToolkitClick?.then(analytics.withAnalytics(configuration))
        // Only onClick is wrapped, on a copy. A null info or null onClick stays null.
        val info = configuration.info?.copy(
            onClick = configuration.info.onClick?.then(analytics.withAnalytics(configuration))
        )
        // Progress tracker callbacks go through withAnalyticsOnProgress with the caller's spec,
        // not the configuration. Only onFooterClick and onExpand are wrapped, and other fields
        // pass through.
        val progressTrackerSpec = configuration.progressTrackerSpec?.copy(
            onFooterClick = configuration.progressTrackerSpec.onFooterClick?.then(analytics.withAnalyticsOnProgress(configuration.progressTrackerSpec)),
            onExpand = configuration.progressTrackerSpec.onExpand?.then(analytics.withAnalyticsOnProgress(configuration.progressTrackerSpec))
        )

        // The content gets a copy with the wrapped callbacks. Visibility flags and specs not
        // listed here come from the caller unchanged.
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
