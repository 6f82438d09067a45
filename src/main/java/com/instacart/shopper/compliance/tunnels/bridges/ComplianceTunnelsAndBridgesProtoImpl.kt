/*
 * Wraps the compliance route-preferences service so that fetch turns the get response into a
 * ComplianceTunnelsAndBridgesServiceModel and save sends a map of preference id to checked state
 * to the update endpoint. Fetch checks fields while it maps them, so a malformed response either
 * logs or throws RpcValidationException before any model is returned. The dispatcher and scheduler
 * are held here for the callers that run these suspend calls.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.compliance.common.ui.data.CalloutBannerServiceModel
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.compliance.v1.ComplianceRoutePreferencesServiceApi
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceRoutePreferencesRequest
import instacart.fulfillment.public_apis.compliance.v1.RoutePreferenceSwitcherRow
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceRoutePreferencesRequest
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import com.instacart.shopper.compliance.common.ui.data.toServiceModel

class ComplianceTunnelsAndBridgesProtoImpl constructor(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: ComplianceRoutePreferencesServiceApi,
    val computationScheduler: Scheduler,
) {

    /**
     * Sends an empty request, and any exception from the service call or from a required field
     * reaches the caller without building a partial model.
     */
    suspend fun fetch(): ComplianceTunnelsAndBridgesServiceModel {
        val request = GetComplianceRoutePreferencesRequest()
        val response = serviceApi.GetComplianceRoutePreferences(request)

        // Optional fields are only logged when missing; required nested fields throw.
        val scope = ValidationScope("GetComplianceRoutePreferencesResponse", null)
        val title = response.title
        scope.logIfNull(title, "title")
        val description: IDSText? = response.description
        scope.logIfNull(description, "description")
        // The banner is converted only when it is present, and a missing banner stays null without
        // being logged.
        val banner: CalloutBannerServiceModel? = response.banner?.toServiceModel()
        val switcherRows = response.switcher_rows
        // An empty list is only logged, so the result is an empty routePreferences list and not an
        // error.
        scope.logIfEmpty("switcher_rows", switcherRows)
        // One row without an id or name aborts the whole fetch.
        val routePreferences = switcherRows.map { proto ->
            RoutePreferenceServiceModel(
                id = proto.id
                    ?: throw RpcValidationException("id is required but was null", "RoutePreferenceSwitcherRow"),
                name = proto.name
                    ?: throw RpcValidationException("name is required but was null", "RoutePreferenceSwitcherRow"),
                checked = proto.is_checked,
            )
        }
        val editable = response.editable
        val helpCenterDeeplink = response.help_center_deeplink
        scope.logIfNull(helpCenterDeeplink, "help_center_deeplink")
        // The action is optional as a whole, but once it is present both deep_link and name must
        // be set, so an action with a name and no deep_link throws instead of giving null.
        val helpCenterAction = response.action?.let { action ->
            val deepLink = action.deep_link
                ?: throw RpcValidationException("deep_link is required but was null", "DeeplinkAction")
            val name = action.name
                ?: throw RpcValidationException("name is required but was null", "DeeplinkAction")
            DeeplinkActionServiceModel(deepLink, name)
        }

        return ComplianceTunnelsAndBridgesServiceModel(
            title = title,
            description = description,
            banner = banner,
            routePreferences = routePreferences,
            editable = editable,
            helpCenterDeeplink = helpCenterDeeplink,
            action = helpCenterAction
        )
    }

    /**
     * Each map entry becomes one row with only id and is_checked supplied, in the map's iteration
     * order, and an empty map sends a request with no rows.
     */
    suspend fun save(routePreferences: Map<String, Boolean>) {
        val request = UpdateComplianceRoutePreferencesRequest(
            routePreferences.map { (key, value) ->
                RoutePreferenceSwitcherRow(id = key, is_checked = value)
            }
        )
        serviceApi.UpdateComplianceRoutePreferences(request)
    }
}
