package com.instacart.shopper.common

/** Interface for code that needs to update config values */
interface WritableShopperConfigs {
    /** The ids of the dashboard cards the user dismissed. */
    var dismissedDashboardCards: Set<String>?
}
