package com.instacart.telvaren.inbox.navigation

import com.instacart.shopper.navigation.Route

/**
 * The path is "tasks"; the source that opened the screen travels as a query parameter.
 */
class TasksRoute(source: String) : Route(path = "tasks", queryParams = listOf("source" to source))
