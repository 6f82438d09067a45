package com.instacart.telvaren.inbox.navigation

import android.os.Bundle
import com.instacart.shopper.navigation.Route

// All arguments are handed straight to Route.
class TasksRoute(
    name: String?,
    path: String?,
    title: String?,
    segments: List<Any?>?,
    queryParams: Map<Any?, Any?>?,
    arguments: Map<Any?, Any?>?,
    extras: Bundle?,
    defaultsMask: Int,
) : Route(name, path, title, segments, queryParams, arguments, extras, defaultsMask)
