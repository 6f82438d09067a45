/*
 * Local StoreData cache that StoresRepoImpl clears and fills with fetched stores; it can also
 * search stored stores near a location.
 */
package com.instacart.shopper.store_busyness.data

import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface StoresStorage {
    fun insert(stores: ArrayList<StoreData>): Completable
    fun searchNearbyStoresWithinRadius(latLng: Location): Single<List<StoreData>>
    fun clear(): Completable
}
