/*
 * Effects the report-issue flow can request: RouteTo carries a help-center screen, Finish carries
 * nothing.
 */
package com.instacart.shopper.picking.reportissue

import com.instacart.shopper.navigation.Route

sealed class ReportIssueEffect {
    class RouteTo(val route: Route.HelpCenter.Screen) : ReportIssueEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RouteTo) return false

            if (route != other.route) return false

            return true
        }

        override fun hashCode(): Int {
            return route.hashCode()
        }

        override fun toString(): String {
            return "RouteTo(route=$route)"
        }
    }

    class Finish : ReportIssueEffect()

    /**
     * Equality uses the runtime class only, so any two Finish instances are equal; RouteTo
     * overrides this to also compare its route.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass

    override fun hashCode() = javaClass.hashCode()
}
