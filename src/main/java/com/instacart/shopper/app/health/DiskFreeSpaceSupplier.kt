/*
 * Supplies the free disk space figure from diskFreeSpace, using the app context and data-directory
 * lambda held by HealthDashboardApiImpl.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.core.utils.android.diskFreeSpace

import io.reactivex.rxjava3.functions.Supplier

class DiskFreeSpaceSupplier(private val impl: HealthDashboardApiImpl) : Supplier<Int> {
    override fun get(): Int = diskFreeSpace(impl.appCtx, impl.envDataDirectory)
}
