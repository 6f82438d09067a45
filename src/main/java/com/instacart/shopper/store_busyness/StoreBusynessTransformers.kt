package com.instacart.shopper.store_busyness

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.IconTag
import com.instacart.shopper.store_busyness.data.StoreData
import com.instacart.shopper.store_busyness.data.StoreData.Demand
import java.util.concurrent.TimeUnit

/**
 * Returns null rather than an empty OrbitsState when no item has an orbit.
 */
internal fun List<StoreClusterItem>.extractOrbitState(): OrbitsState? =
    filter { it.orbit != null }.takeIf { it.isNotEmpty() }?.let { OrbitsState(ArrayList(it)) }

fun StoreData.toOrbitHaloStates(showBeforeClick: Boolean): Pair<HaloState?, OrbitState?> {
    // Halo Show In Marker
    val haloState = if (showBeforeClick) {
        // Before a click, only GUARANTEE stores get a halo, and it has no background color.
        if (demandData.type == Demand.GUARANTEE) {
            val iconResource = IconResourceImpl(R.drawable.guarantee_active_icon)
            HaloState(
                icon = IconTag.Basic(iconResource)
            )
        } else {
            null
        }
    } else if (demandData.type == Demand.LARGE_LOW) {
        null
    } else if (demandData.type == Demand.GUARANTEE
        && demandData.color != null) {
        val iconResource = IconResourceImpl(R.drawable.guarantee_icon)
        HaloState(
            color = demandData.color,
            icon = IconTag.Basic(iconResource)
        )
    } else if (demandData.color != null) {
        HaloState(color = demandData.color)
    } else {
        null
    }

    // Orbit
    val orbitState = if (showBeforeClick) {
        OrbitState(
            color = demandData.color ?: SemanticColor.BRAND_HIGHLIGHT_DARK,
            // 0.2 miles in meters when no radius is given
            radiusInMeters = orbitRadiusMeters?.toInt()?.toDouble() ?: 321.869
        )
    } else {
        null
    }

    return Pair(haloState, orbitState)
}

/**
 * Builds cluster items for the given stores with their halo states and no orbits
 */
internal fun toStoreBusynessClusterItemWithoutOrbits(
    storeData: ArrayList<StoreData>,
    marker: TimeMarker
): ArrayList<StoreClusterItem> {
    return storeData.mapTo(ArrayList(storeData.size)) {
        // Each item is stamped with its own nanoTime, taken as it is mapped.
        val extractTime = System.nanoTime()
        val (haloState, orbitState) = it.toOrbitHaloStates(false)
        StoreClusterItem(
            it, marker, extractTime, logoLoaded = false,
            halo = haloState,
            orbit = orbitState,
            isVisible = true
        )
    }
}

/**
 * Update objects and mark them on UI as updated or new
 * from the latest fetched stores, the markers already shown
 * and the stores currently in orbit
 */
internal fun prepareStoresToUpdate(
    marker: TimeMarker,
    prevMarkers: List<StoreClusterItem>,
    fetchItems: List<StoreData>,
    currentOrbitState: OrbitsState?,
): List<StoreClusterItem> {
    // The key sets filled below are disjoint, so each id is written once; insertion order is
    // removed orbits, new stores, matched orbits, updated markers, then the rest.
    val storesToDelete = LinkedHashMap<Long, StoreClusterItem>()
    // If ids repeat, associateBy keeps the last store for each id.
    val itemsToCopy = fetchItems.associateBy { it.warehouseLocationId }
    val movedItems = prevMarkers.associateBy { it.store.warehouseLocationId }
    val previousOrbitMarkers = currentOrbitState?.currentStoresWithOrbit ?: emptyList()
    val previousOrbitMarkerMap = previousOrbitMarkers.associateBy { it.store.warehouseLocationId }

    // Orbit markers that are neither fetched nor shown anymore lose their orbit
    val skipUpdateButRemove = previousOrbitMarkerMap - (movedItems.keys + itemsToCopy.keys)
    skipUpdateButRemove.forEach { (id, nearbyStore) ->
        //this addresses update to this store before ending orbit
        val (haloState, orbitState) = nearbyStore.store.toOrbitHaloStates(false)
        storesToDelete[id] = nearbyStore.copy(
            halo = haloState,
            orbit = orbitState
        )
    }

    // New orbit without previous marker
    val storesToAdd = itemsToCopy - (movedItems.keys + previousOrbitMarkerMap.keys)
    storesToAdd.forEach { (id, storeInfo) ->
        val oldEnoughTime = System.nanoTime() - TimeUnit.MINUTES.toNanos(5)
        val (haloState, orbitState) = storeInfo.toOrbitHaloStates(true)
        storesToDelete[id] = StoreClusterItem(
            store = storeInfo, timeMarker = marker,
            created = oldEnoughTime, logoLoaded = false,
            halo = haloState,
            orbit = orbitState,
            isVisible = true
        )
    }

    // Fetched stores without marker that already have an orbit
    val fetched = itemsToCopy - movedItems.keys
    val matchedItems = fetched.filterKeys { previousOrbitMarkerMap.containsKey(it) }
    matchedItems.forEach { (id, storeInfo) ->
        //keep the old timestamp, update the store data and its orbit
        val (haloState, orbitState) = storeInfo.toOrbitHaloStates(true)

        // The non-null assertion holds because matchedItems keeps only ids present in
        // previousOrbitMarkerMap.
        storesToDelete[id] = previousOrbitMarkerMap[id]!!.copy(
            store = storeInfo,
            halo = haloState,
            orbit = orbitState
        )
    }

    // Markers just to update
    val storesOnlyToUpdate = movedItems.keys.intersect(itemsToCopy.keys)
    val existingMarkersToUpdate = movedItems.filterKeys { storesOnlyToUpdate.contains(it) }
    // Appearance is recomputed from the store already held by the marker, not from the fetched
    // one.
    existingMarkersToUpdate.forEach { (id, nearbyStore) ->
        //markers update is called to update the appearance of the icon in marker
        val (haloState, orbitState) = nearbyStore.store.toOrbitHaloStates(true)
        storesToDelete[id] = nearbyStore.copy(
            halo = haloState,
            orbit = orbitState
        )
    }

    // Save the rest of the markers
    val skipToAdd = movedItems - storesToDelete.keys
    storesToDelete.putAll(skipToAdd)
    return storesToDelete.values.toList()
}
