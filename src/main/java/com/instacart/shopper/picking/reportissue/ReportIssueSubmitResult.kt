/*
 * Outcomes of submitting a report: Finish, or RouteTo a help-center screen.
 */
package com.instacart.shopper.picking.reportissue

import com.instacart.shopper.navigation.Route

sealed class ReportIssueSubmitResult {
    /**
     * Class-based equality makes every Finish equal, while the data class RouteTo compares by its
     * route.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    class Finish : ReportIssueSubmitResult()
    data class RouteTo(val route: Route.HelpCenter.Screen) : ReportIssueSubmitResult()
}
