// Stands in for the device-signal SDK's LocationSnapshotFactory: makes the snapshot of a location
// (with what its inspection found) that the collector hands on.
package com.alvotia.internal

import android.location.Location

class LocationSnapshotFactory(private val permissions: PermissionChecker) {
    fun create(located: Pair<Location?, LocationDetails?>): LocationSnapshot? =
        located.first?.let { LocationSnapshot(it.toString()) }

    fun createSnapshot(located: Pair<Location?, LocationDetails?>): LocationSnapshot? = create(located)
}
