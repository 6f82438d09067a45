/*
 * Deletes all stored packages of one order item when run; resetState wraps it in a Completable.
 */
package com.instacart.shopper.dao.quantify.multiscan

import io.reactivex.rxjava3.functions.Action

internal class ClearPackageAction constructor(
    private val daoImpl: MultiScanPackageDaoImpl,
    private val id: Long,
) : Action {
    override fun run() {
        daoImpl.db.multiScanPackageDboQueries.clear(id)
    }
}
