/*
 * Renders a warehouse location compliance sheet: a section title, then an address row whose
 * trailing icon copies the address, then one clickable row per configured entry. The delegate
 * turns the screen's single HeadToStoreEvent callback into an Events bundle by wrapping each
 * argument in the matching event type. Dismissal instead goes to the sheet host's hideSheet. Each
 * row tap runs its action, then reports analytics, then closes the sheet, in that order.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.SheetConfig
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.head.to.store.models.ClipboardConfigResolved

internal data class WarehouseLocationComplianceSheetDelegate(
    private val config: SheetConfig.WarehouseLocationComplianceSheetConfig,
    private val events: (HeadToStoreEvent) -> Unit
) : SheetDelegate {
    // Dismissing the sheet triggers no action.
    override val onDismissRequest: () -> Unit
        get() = {}

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // Dismiss only calls the host's hideSheet and sends no HeadToStoreEvent. The other
        // callbacks each forward one wrapped event.
        WarehouseLocationComplianceSheetContent(
            config = config,
            events = Events(
                openMapApp = { events(HeadToStoreEvent.OpenMapAppEvent(it)) },
                route = { events(HeadToStoreEvent.RouteEvent(it)) },
                startWork = { events(HeadToStoreEvent.StartWorkEvent(it)) },
                dismiss = { hideSheet() },
                copyAddressToClipboard = { events(HeadToStoreEvent.OnComplianceSheetAddressClickedEvent(it)) },
                analytics = { item, error -> events(HeadToStoreEvent.OnComplianceSheetAnalyticsEvent(item, error)) }
            )
        )
    }
}

@Composable
private fun WarehouseLocationComplianceSheetContent(
    config: SheetConfig.WarehouseLocationComplianceSheetConfig,
    events: Events,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(
            SectionTitleSpec.C(
                key = "whl-compliance-sheet-section",
                title = config.header.title,
                subtitle = config.header.subtitle
            )
        )
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                // Text and label are resolved to plain strings during composition. The clipboard
                // event then carries final strings rather than the config's unresolved values.
                val resolvedConfig = ClipboardConfigResolved(
                        text = config.address.clipboardConfig.text.stringValue(),
                        label = config.address.clipboardConfig.label.stringValue(),
                        toastConfig = config.address.clipboardConfig.toastConfig
                    )
                // The lambda is keyed on events, config and resolvedConfig. A change to any of
                // them recreates it, so a tap never copies a stale address.
                val onClick = remember(events, config, resolvedConfig) {
                    {
                        // Analytics is sent before the copy event, tagged with the fixed response
                        // "address_copied" rather than a per-row value.
                        events.analytics(config.analyticsEventState, "address_copied")
                        events.copyAddressToClipboard(resolvedConfig)
                    }
                }
                leading(
                    label = config.address.line1,
                    remaining = config.address.line2,
                    option = DsRowSpec.LeadingOption.Image(image = config.address.leadingImage)
                )
                trailing(
                    trailingOption = DsRowSpec.TrailingOption.Icon(
                        icon = config.address.trailingIcon,
                        onClick = onClick
                    )
                )
            }.build(
                id = ""
            )
        )
        // Rows are built in list order, one per config.rows entry. An empty list leaves only the
        // title and the address row.
        config.rows.forEach { row ->
            val onClick = remember(row, events, config) {
                {
                    // Each action maps to one event carrying that action's payload. Dismiss has an
                    // empty branch because closing is done by the shared steps below.
                    when(val action = row.action) {
                        is SheetConfig.WarehouseLocationComplianceSheetConfig.Action.StartWorkAction -> {
                            events.startWork(action.alternativeWarehouseLocationId)
                        }
                        is SheetConfig.WarehouseLocationComplianceSheetConfig.Action.OpenMapAppAction -> {
                            events.openMapApp(action.address)
                        }
                        is SheetConfig.WarehouseLocationComplianceSheetConfig.Action.SeeOtherLocations -> {
                            events.route(action.route)
                        }
                        is SheetConfig.WarehouseLocationComplianceSheetConfig.Action.Dismiss -> {}
                    }
                    // This runs after the action's event for every action type, including Dismiss.
                    // It uses the row's own analyticsShopperResponse, not a fixed string.
                    events.analytics(config.analyticsEventState, row.analyticsShopperResponse)
                    // Every row tap closes the sheet, even StartWork and OpenMapApp. A row cannot
                    // leave the sheet open after its action.
                    events.dismiss()
                }
            }
            DsRow(
                RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular
                ).apply {
                    // The row shows only a leading label. Its Clickable option runs the onClick
                    // remembered above, so the label area triggers the row's action.
                    leading(
                        label = row.label,
                        option = DsRowSpec.LeadingOption.Clickable(onClick)
                    )
                }.build(
                    id = ""
                )
            )
        }
    }
}
