/*
 * Inbox summary effect that carries a single navigation Route value.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.shopper.navigation.Route

internal data class RouteEffect(val route: Route) : InboxSummaryEffect()
