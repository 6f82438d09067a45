package com.instacart.telvaren.inbox.navigation

import com.instacart.shopper.navigation.Route

/**
 * The path is "inbox"; the source that opened the screen travels as a query parameter.
 */
class InboxSummaryRoute(source: String) : Route(path = "inbox", queryParams = listOf("source" to source))
