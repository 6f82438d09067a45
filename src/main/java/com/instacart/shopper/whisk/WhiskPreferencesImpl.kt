package com.instacart.shopper.whisk

import com.instacart.shopper.dao.quantify.multiscan.MultiScanPackageDaoImpl
import io.reactivex.rxjava3.core.Completable

/**
 * Every call forwards to the package store, scoped by requestId, except removePackage, which takes
 * a package id.
 */
class WhiskPreferencesImpl constructor(
    internal val preferenceStore: MultiScanPackageDaoImpl
) {
    /**
     * By default this records one package with no weight.
     */
    fun addPackage(
        requestId: Long,
        deviceScanId: String?,
        scannedBarcode: String?,
        scannedWeight: Double? = null,
        count: Int? = 1
    ): Completable = preferenceStore.addPackage(requestId, deviceScanId, scannedBarcode, scannedWeight, count)

    fun clear(requestId: Long): Completable = preferenceStore.resetState(requestId)

    fun getPackagesOnce(requestId: Long) =
        preferenceStore.getPackagesOnce(requestId)

    fun observePackages(requestId: Long) = preferenceStore.observePackages(requestId)

    fun removePackage(packageId: Long) = preferenceStore.removePackage(packageId)
}
