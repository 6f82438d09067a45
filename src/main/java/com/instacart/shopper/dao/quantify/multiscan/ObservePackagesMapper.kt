/*
 * Turns each query notification from observePackages into a list of domain packages by running the
 * package query and converting every row.
 */
package com.instacart.shopper.dao.quantify.multiscan

import com.instacart.shopper.data.MultiScanPackageDbo
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

internal class ObservePackagesMapper constructor(
    private val daoImpl: MultiScanPackageDaoImpl,
) : Function<Query<MultiScanPackageDbo>, List<MultiScanPackage>> {

    /**
     * executeAsList runs the query anew on each emission, so the list shows the table as of that
     * change.
     */
    override fun apply(query: Query<MultiScanPackageDbo>): List<MultiScanPackage> =
        query.executeAsList().map {
            daoImpl.toMultiScanPackage(it)
        }
}
