/*
 * Staging screens. BagStagingNavigatorImpl throws for UNKNOWN, OMEGA_NEXT and location selection
 * rather than building a route for them.
 */
package com.instacart.shopper.bag.staging.core

enum class BagStagingScreen {
    SCREEN_UNKNOWN,
    SCREEN_ORGANIZE_ITEMS,
    SCREEN_COUNT_BAGS_AND_ITEMS,
    SCREEN_ASSIGN_LABELS,
    SCREEN_PRINT_LABELS,
    SCREEN_OMEGA_NEXT,
    SCREEN_PREPARE_BAGS_INTRO,
    SCREEN_STAGE_ORDER_PACKAGES_OVERVIEW,
    SCREEN_ADD_STAGING_LOCATIONS,
    SCREEN_STAGING_LOCATION_SELECTION,
    SCREEN_ORDER_STATUS,
}
