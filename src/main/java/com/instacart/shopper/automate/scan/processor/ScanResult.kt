package com.instacart.shopper.automate.scan.processor

import com.instacart.shopper.navigation.Route

/**
 * A null route means success without navigation.
 */
sealed class ScanResult {

    /**
     * Holds the route to navigate to after a successful scan, if any.
     */
    data class Success(val route: Route.Automate.Locate? = null) : ScanResult()
}
