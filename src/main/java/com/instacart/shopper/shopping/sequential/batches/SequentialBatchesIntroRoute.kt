/*
 * Declares this screen's picking route, passing subpath, query parameters, extras and string lists
 * straight to the parent, each defaulting to empty.
 */
package com.instacart.shopper.shopping.sequential.batches

import android.os.Parcelable
import com.instacart.shopper.navigation.Route

class SequentialBatchesIntroRoute(
    subPath: String,
    queryParams: List<Pair<String, String>> = listOf(),
    extras: Map<String, Parcelable?> = emptyMap(),
    stringArrayList: Map<String, ArrayList<String>> = emptyMap()
) : Route.PickingRoute(
    subPath,
    queryParams,
    extras,
    stringArrayList
)
