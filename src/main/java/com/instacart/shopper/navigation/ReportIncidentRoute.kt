package com.instacart.shopper.navigation

import android.os.Bundle
import android.os.Parcelable

/**
 * Forwards every argument to Route unchanged and adds no behaviour.
 */
class ReportIncidentRoute(
    scheme: String?,
    host: String?,
    path: String?,
    queryParams: List<Pair<String, String>>,
    extras: Map<String, Parcelable?>,
    stringArrayLists: Map<String, ArrayList<String>?>?,
    bundle: Bundle?,
) : Route(
    scheme,
    host,
    path,
    queryParams,
    extras,
    stringArrayLists,
    bundle
)
