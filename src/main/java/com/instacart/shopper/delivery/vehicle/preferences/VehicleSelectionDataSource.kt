/*
 * Reads the current vehicle selection from the compliance service and sends a new selection back,
 * both on the injected IO dispatcher. getVehicleSelection suspends and maps the service reply into
 * a VehicleSelectionResponse. updateVehicleSelection wraps the update call in an RxJava
 * Completable and logs the chosen id once the call returns.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_vehicle_preferencesimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.compliance.v1.ComplianceVehicleSelectionServiceApi
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceVehicleSelectionRequest
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionRequest
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.withContext
import com.instacart.shopper.compliance.common.ui.data.toServiceModel

class VehicleSelectionDataSource(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: ComplianceVehicleSelectionServiceApi,
) {
    /**
     * Runs the service call on ioDispatcher; any exception it throws propagates out of this
     * suspend call to the caller.
     */
    suspend fun getVehicleSelection(): VehicleSelectionResponse {
        return withContext(ioDispatcher) {
            val complianceVehicleSelection = serviceApi.GetComplianceVehicleSelection(request = GetComplianceVehicleSelectionRequest())
            // Copies fields one to one; the banner is converted only when present, and the rows
            // are collected into a new ArrayList.
            VehicleSelectionResponse(
                title = complianceVehicleSelection.title,
                description = complianceVehicleSelection.description,
                banner = complianceVehicleSelection.banner?.toServiceModel(),
                vehicleRows = complianceVehicleSelection.vehicle_rows.mapTo(ArrayList()) {
                    // Rows keep the server's order.
                    VehicleSelectionRowData(
                        vehicleId = it.vehicle_id,
                        title = it.title,
                        subtitle = it.subtitle,
                        image = it.image,
                        isSelected = it.is_selected,
                        editable = it.editable
                    )
                },
                helpCenterDeeplink = complianceVehicleSelection.help_center_deeplink
            )
        }
    }

    fun updateVehicleSelection(selectedVehicleId: String): Completable {
        // rxCompletable starts the work only when the Completable is subscribed; if the update
        // call throws, the Completable errors and the log line below is never reached.
        return rxCompletable(ioDispatcher) {
            serviceApi.UpdateComplianceVehicleSelection(
                request = UpdateComplianceVehicleSelectionRequest(selected_vehicle_id = selectedVehicleId)
            )
            // Use the code owner's team logger when one is registered, otherwise the default logger
            val team: Team? = Codeowner_sharedshopper_delivery_vehicle_preferencesimpl.CODEOWNER
            // The !! throws when a team is set but teamTimberLoggers has no entry for it, which
            // errors the Completable after the update has already been sent.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!! as TimberLogger
            } else {
                TimberLogger.Companion
            }
            logger.tag("VehicleSelectionDataSource").d(
                "Vehicle selection updated",
                LogValue("selectedVehicleId", selectedVehicleId)
            )
        }
    }
}
