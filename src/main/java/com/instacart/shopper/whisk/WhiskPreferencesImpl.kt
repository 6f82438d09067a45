package com.instacart.shopper.whisk

import com.instacart.shopper.dao.quantify.multiscan.MultiScanPackageDaoImpl
import com.instacart.shopper.preferencestore.PreferenceStore
import io.reactivex.rxjava3.core.Completable

/**
 * Every call forwards to the package store, scoped by requestId, except removePackage, which takes
 * a package id. The shake-to-report switch is kept in the app's preference store.
 */
class WhiskPreferencesImpl constructor(
    private val packageStore: MultiScanPackageDaoImpl,
    internal val preferenceStore: PreferenceStore,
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
    ): Completable = packageStore.addPackage(requestId, deviceScanId, scannedBarcode, scannedWeight, count)

    fun clear(requestId: Long): Completable = packageStore.resetState(requestId)

    fun getPackagesOnce(requestId: Long) =
        packageStore.getPackagesOnce(requestId)

    fun observePackages(requestId: Long) = packageStore.observePackages(requestId)

    fun removePackage(packageId: Long) = packageStore.removePackage(packageId)
}
