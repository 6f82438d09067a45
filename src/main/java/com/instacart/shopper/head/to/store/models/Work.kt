/*
 * Gathers what is needed to start work on one batch: identifiers, start checks, map markers,
 * destinations, store texts, the current work step, order delivery ids and an optional initial
 * sheet. The class is immutable, but its ArrayList fields are mutable lists, and a data class copy
 * shares them.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.club.membership.navigation.ClubMembershipRoute
import com.instacart.shopper.head.to.store.models.ui.MapMarker
import java.util.Date

data class Work(
    val batchId: Long,
    val machineId: String?,
    val skipChecksWhenStartingWork: Boolean,

    val orientationIdsToShowImmediately: ArrayList<String>,
    val hasSeenParkingEducation: Boolean,
    val startTime: Date?,
    val title: String,
    val mapMarkers: List<MapMarker>,
    val destinations: Destinations,
    val storeComplianceReason: String?,
    val storeTexts: ArrayList<BasicStoreText>,
    val clubMembershipRoute: ClubMembershipRoute?,
    val workStep: WorkStep,
    val orderDeliveryIds: List<Long>,
    val initialSheet: SheetConfig.InformationSheetConfig?,
    val requiresLocationPermissions: Boolean,
    val isFirstStoreOnBatch: Boolean,
    val startShoppingRoute: Route,
    val hasMpiHackingExp: Boolean,
) {
    /**
     * Lists the destinations that startShoppingRoute can pick once shopping starts.
     */
    enum class Route {
        OMEGA,
        BAG_SCAN_INTRO,
        BAG_SCAN,
        LMD_ARRIVAL
    }
}
