package com.instacart.telvaren.v2

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.profile.updateZones.ISUpdateZonesVM
import dagger.internal.Provider

class `DaggerISAppComponent$ISUpdateZonesComponentImpl$SwitchingProvider`<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
    /**
     * Builds a new view model on every call, and the driver repo is fetched when get() runs.
     */
    override fun get(): T = ISUpdateZonesVM(
            driverRepo = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
    ) as T
}
