package com.instacart.shopper.bag.staging.core

import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.bag.staging.navigation.StagingOrganizeItemsRoute
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.bag.preparation.BagPreparationNavigationData
import com.instacart.shopper.picking.bag.preparation.BagPreparationRoute
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroRoute
import com.instacart.shopper.picking.stage.bags.PickingStageBagsRoute
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsRoute
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsRoute
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsRoute

class BagStagingNavigatorImpl {
    /**
     * Builds the route from the batch id and the given delivery id only; the navigation's order
     * delivery ids are never read here. isEditStaging reaches only the count and print label routes.
     */
    fun getNavigationResult(
        navigation: BagStagingNavigation,
        deliveryId: Long,
        isEditStaging: Boolean,
    ): Route {
        val screen = navigation.screen
        val batchId = navigation.params.batchId
        return when (screen) {
            BagStagingScreen.SCREEN_COUNT_BAGS_AND_ITEMS -> {
                StagingCountBagsAndItemsRoute(
                    batchId = batchId,
                    deliveryId = deliveryId,
                    isEditStaging = isEditStaging,
                )
            }
            BagStagingScreen.SCREEN_PRINT_LABELS -> {
                StagingPrintLabelsRoute(
                    batchId = batchId,
                    deliveryId = deliveryId,
                    isEditStaging = isEditStaging,
                )
            }
            BagStagingScreen.SCREEN_ASSIGN_LABELS -> {
                // The server-driven flow's label screen is the phase B one (it loads and saves
                // through the assign labels RPCs).
                BagPreparationRoute(
                    data = BagPreparationNavigationData(
                        batchId = batchId,
                        deliveryId = deliveryId,
                        showPhaseBUi = true,
                    )
                )
            }
            BagStagingScreen.SCREEN_ORGANIZE_ITEMS -> {
                StagingOrganizeItemsRoute(
                    BagStagingSingleOrderParams(
                        batchId = batchId,
                        deliveryId = deliveryId,
                    )
                )
            }
            BagStagingScreen.SCREEN_PREPARE_BAGS_INTRO -> BagPreparationIntroRoute(batchId = batchId)
            BagStagingScreen.SCREEN_ADD_STAGING_LOCATIONS -> {
                // Arguments are positional, and the delivery id comes before the batch id here.
                StagingAddBagLocationsRoute(
                    deliveryId,
                    batchId,
                    false,
                    false,
                )
            }
            BagStagingScreen.SCREEN_STAGE_ORDER_PACKAGES_OVERVIEW -> PickingStageBagsRoute(batchId = batchId)
            BagStagingScreen.SCREEN_ORDER_STATUS -> {
                // The top view type is a fixed string and does not depend on the navigation.
                Route.StoreStatus.OrderDetails(
                    orderDeliveryId = deliveryId,
                    batchId = batchId,
                    detailViewType = "DETAIL_VIEW_TYPE_DELIVERY_VIEW",
                )
            }
            BagStagingScreen.SCREEN_STAGING_LOCATION_SELECTION -> {
                // The caller has to build this route itself.
                throw IllegalArgumentException("Screen requires special handling at call site: $screen")
            }
            else -> {
                // SCREEN_UNKNOWN and SCREEN_OMEGA_NEXT end up here and throw.
                throw IllegalArgumentException("Unsupported navigation screen: $screen")
            }
        }
    }
}
