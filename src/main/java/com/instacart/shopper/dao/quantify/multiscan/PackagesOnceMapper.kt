/*
 * Converts the package query built in getPackagesOnce into domain packages; the query runs here,
 * inside map, not in fromCallable.
 */
package com.instacart.shopper.dao.quantify.multiscan

import com.instacart.shopper.data.MultiScanPackageDbo
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

internal class PackagesOnceMapper constructor(
    private val daoImpl: MultiScanPackageDaoImpl,
) : Function<Query<MultiScanPackageDbo>, List<MultiScanPackage>> {

    override fun apply(query: Query<MultiScanPackageDbo>): List<MultiScanPackage> {
        return query.executeAsList().map {
            // Rows stored with -1 weight or quantity come back with null in that field.
            daoImpl.toMultiScanPackage(it)
        }
    }
}
