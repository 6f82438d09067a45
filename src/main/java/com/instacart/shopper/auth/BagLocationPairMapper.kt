/*
 * Checks the bag location in the second slot of a pair. A location already found fails the Single
 * with a ScanBagsException that holds the already-scanned title, description and close strings;
 * otherwise the pair passes through unchanged. The cast throws ClassCastException if the second
 * element is not an ISBagLocation.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.scan_bags.BagCollectionHandler
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BagLocationPairMapper(private val handler: BagCollectionHandler) : Function<Pair<*, *>, Single<Any>> {
    override fun apply(pair: Pair<*, *>): Single<Any> {
        val bagLocation = pair.second as ISBagLocation
        return if (bagLocation.isFound()) {
            Single.error(ScanBagsException(
                R.string.scan_bag_collection_already_scanned_title,
                R.string.scan_bag_collection_already_scanned_description,
                R.string.scan_bag_collection_close
            ))
        } else {
            Single.just(pair as Any)
        }
    }
}
