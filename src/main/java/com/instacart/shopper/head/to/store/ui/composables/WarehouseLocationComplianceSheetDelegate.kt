package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.SheetConfig
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * Adapts the compliance sheet config to SheetDelegate, forwarding each user action as a
 * HeadToStoreEvent through events.
 */
internal data class WarehouseLocationComplianceSheetDelegate(
    private val config: SheetConfig.WarehouseLocationComplianceSheetConfig,
    private val events: (HeadToStoreEvent) -> Unit
) : SheetDelegate {
    // Dismissing the sheet triggers no action.
    override val onDismissRequest: () -> Unit
        get() = {}

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // Every callback except hideSheet only wraps its argument in a HeadToStoreEvent; hideSheet
        // closes the sheet without emitting any event.
        WarehouseLocationComplianceSheetContent(
            config = config,
            callbacks = Events(
                navigateToMapApp = { events(HeadToStoreEvent.OpenMapAppEvent(it)) },
                navigateToRouteEvent = { events(HeadToStoreEvent.RouteEvent(it)) },
                startWorkEvent = { events(HeadToStoreEvent.StartWorkEvent(it)) },
                hideSheet = { hideSheet() },
                onAddressClicked = { events(HeadToStoreEvent.OnComplianceSheetAddressClickedEvent(it)) },
                trackAnalyticEvent = { item, error -> events(HeadToStoreEvent.OnComplianceSheetAnalyticsEvent(item, error)) }
            )
        )
    }
}
