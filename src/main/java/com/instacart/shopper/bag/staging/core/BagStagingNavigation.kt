/*
 * Converts a wire Navigation into BagStagingNavigation. All checks run through one ValidationScope
 * named "bag_staging": params must be present, the delivery id list non-empty, and each id and the
 * batch id above zero. The screen maps through toBagStagingScreen.
 */
package com.instacart.shopper.bag.staging.core

import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Screen

/**
 * BagStagingNavigatorImpl reads only screen and batchId from this, with delivery id passed
 * separately.
 */
data class BagStagingNavigation(
    val screen: BagStagingScreen,
    val params: BagStagingNavigationParams,
)

internal fun Navigation.toBagStagingNavigation(): BagStagingNavigation {
    val validationScope = ValidationScope("bag_staging", null)

    /**
     * Params are checked for null before any id is read from them.
     */
    val navigationParams = validationScope.requireNotNull(params, "Navigation params")

    /**
     * The empty-list check runs ahead of the per-id checks.
     */
    validationScope.requireNotEmpty(
        "Order delivery ids",
        navigationParams.order_delivery_ids,
    )

    /**
     * Each id becomes a Long and must be above zero, and the returned value is kept, so [5, 7]
     * gives [5L, 7L].
     */
    val orderDeliveryIds = navigationParams.order_delivery_ids.map {
        validationScope.requireGreaterThanZero("order_delivery_id", it.toLong())
    }

    /**
     * The screen argument is evaluated before batch_id, so an UNKNOWN screen is reported ahead of
     * a bad batch id.
     */
    return BagStagingNavigation(
        screen = screen.toBagStagingScreen(),
        params = BagStagingNavigationParams(
            batchId = validationScope.requireGreaterThanZero("batch_id", navigationParams.batch_id),
            orderDeliveryIds = orderDeliveryIds,
        )
    )
}

/**
 * UNKNOWN throws, and SCREEN_PREPARE_BAGS becomes SCREEN_PREPARE_BAGS_INTRO, the only renamed
 * case. This mapping never produces the local SCREEN_UNKNOWN.
 */
internal fun Screen.toBagStagingScreen(): BagStagingScreen {
    return when (this) {
        Screen.SCREEN_UNKNOWN -> throw RpcValidationException("bag_staging", "Screen type cannot be UNKNOWN")
        Screen.SCREEN_ORGANIZE_ITEMS -> BagStagingScreen.SCREEN_ORGANIZE_ITEMS
        Screen.SCREEN_COUNT_BAGS_AND_ITEMS -> BagStagingScreen.SCREEN_COUNT_BAGS_AND_ITEMS
        Screen.SCREEN_ASSIGN_LABELS -> BagStagingScreen.SCREEN_ASSIGN_LABELS
        Screen.SCREEN_PRINT_LABELS -> BagStagingScreen.SCREEN_PRINT_LABELS
        Screen.SCREEN_OMEGA_NEXT -> BagStagingScreen.SCREEN_OMEGA_NEXT
        Screen.SCREEN_PREPARE_BAGS -> BagStagingScreen.SCREEN_PREPARE_BAGS_INTRO
        Screen.SCREEN_STAGE_ORDER_PACKAGES_OVERVIEW -> BagStagingScreen.SCREEN_STAGE_ORDER_PACKAGES_OVERVIEW
        Screen.SCREEN_ADD_STAGING_LOCATIONS -> BagStagingScreen.SCREEN_ADD_STAGING_LOCATIONS
        Screen.SCREEN_STAGING_LOCATION_SELECTION -> BagStagingScreen.SCREEN_STAGING_LOCATION_SELECTION
        Screen.SCREEN_ORDER_STATUS -> BagStagingScreen.SCREEN_ORDER_STATUS
    }
}
