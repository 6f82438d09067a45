package com.instacart.telvaren.v2

import com.instacart.shopper.earnings.weeklyadjustment.WeeklyAdjustmentVM
import dagger.internal.Provider

/**
 * Needs only app-level endpoint and analytics objects. Each get() returns a new
 * WeeklyAdjustmentVM.
 */
class `DaggerISAppComponent$WeeklyAdjustmentComponent_93e7b2cdImpl$SwitchingProvider`<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return WeeklyAdjustmentVM(
              iSAppComponentImpl.earningsEndpoint(),
              iSAppComponentImpl.earningsAnalyticsImpl()
            ) as T
    }
}
