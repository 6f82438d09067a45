package com.instacart.shopper.store_busyness.data

import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import java.util.Optional

/**
 * StoresRepoImpl runs insert on its io scheduler and ignores errors from insert and clear.
 */
interface StoresStorage {
    fun insert(stores: ArrayList<StoreData>): CompletableFromAction
    fun searchNearbyStoresWithinRadius(latLng: Location): SingleFromCallable<Optional<List<StoreData>>>
    fun clear(): CompletableFromAction
}
