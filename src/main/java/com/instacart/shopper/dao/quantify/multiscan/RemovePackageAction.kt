/*
 * Deletes one package row when run for removePackage; the barcode field holds the package id
 * passed there.
 */
package com.instacart.shopper.dao.quantify.multiscan

import io.reactivex.rxjava3.functions.Action

internal class RemovePackageAction constructor(
    private val daoImpl: MultiScanPackageDaoImpl,
    private val barcode: Long,
) : Action {
    override fun run() {
        daoImpl.db.multiScanPackageDboQueries.removePackage(barcode)
    }
}
