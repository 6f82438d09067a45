/*
 * Writes one scanned package row for an order item when run, so the Completable from addPackage
 * inserts a row on each subscription.
 */
package com.instacart.shopper.dao.quantify.multiscan

import io.reactivex.rxjava3.functions.Action

internal class AddPackageAction constructor(
    private val daoImpl: MultiScanPackageDaoImpl,
    private val id: Long,
    private val barcode: String?,
    private val barcodeFormat: String?,
    private val weight: Double?,
    private val quantity: Int?,
) : Action {
    /**
     * toMultiScanPackage turns the stored -1 values back into null on read.
     */
    override fun run() {
        // Missing weight or quantity is stored as -1.
        daoImpl.db.multiScanPackageDboQueries.addPackage(
            id,
            barcode,
            barcodeFormat,
            weight ?: -1.0,
            quantity?.toLong() ?: -1L,
        )
    }
}
