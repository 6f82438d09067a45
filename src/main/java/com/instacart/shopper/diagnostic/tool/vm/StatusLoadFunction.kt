/*
 * Works as an Rx mapping step from a list of device statuses to an Observable of results. Each
 * call first turns the statuses into the device tab content, then asks the repository for the
 * diagnostic tool at the last known location and maps the response, together with that device
 * content, through ScreenLoadMapper.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.diagnostic.tool.api.DeviceCheckEnum
import com.instacart.shopper.diagnostic.tool.api.DeviceStatus
import com.instacart.shopper.diagnostic.tool.impl.R
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent.ScreenLoad

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the device's current statuses into its tiles, then loads the service's diagnostic tool for
 * the last known location and builds the screen from both.
 */
internal class StatusLoadFunction(
    private val vm: DiagnosticToolVM,
    private val events: Observable<ScreenLoad>
) : Function<List<DeviceStatus>, Observable<DiagnosticToolResult>> {

    override fun apply(statuses: List<DeviceStatus>): Observable<DiagnosticToolResult> {
        // Tiles keep the order of the statuses, and null tiles are dropped, so an empty list or a
        // list of only UNKNOWN checks yields no tiles.
        val device = RenderModel.Content.Device(
            lastUpdate = ResourceText(R.string.always_current),
            tiles = statuses.mapNotNull { it.toTile() }
        )
        // The location is read once per call. The tab index comes from a new Loading model, so the
        // loaded screen opens on the tab that Loading uses by default.
        return vm.diagnosticToolRepo.getDiagnosticTool(vm.locationClient.getLastLocation())
            .map(ScreenLoadMapper(device, RenderModel.Loading().defaultTabIndex))
            .toObservable()
    }

    // A check this screen has no text for shows no tile.
    private fun DeviceStatus.toTile(): Tile? = when (type) {
        DeviceCheckEnum.GPS_ACCURACY -> if (isSatisfactory) {
            Tile(ResourceText(R.string.gps_signal_strong), null, Tile.TileType.Success)
        } else {
            Tile(ResourceText(R.string.gps_signal_weak), ResourceText(R.string.please_move), Tile.TileType.Warning)
        }
        DeviceCheckEnum.NETWORK_CONNECTIVITY -> if (isSatisfactory) {
            Tile(ResourceText(R.string.internet_connected), null, Tile.TileType.Success)
        } else {
            Tile(ResourceText(R.string.internet_offline), null, Tile.TileType.Error)
        }
        // The when has no else branch, so a new check type in the enum fails to compile here until
        // it is given a tile or null.
        DeviceCheckEnum.UNKNOWN -> null
    }
}
