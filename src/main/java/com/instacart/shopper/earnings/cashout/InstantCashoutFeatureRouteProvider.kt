/*
 * Supplies the deep-link entry switches for the "instant_cashout" route. The getter builds a fresh
 * list on each access, and its lambda reads the cached driver again each time it runs.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.navigation.DeepLinkEntrySwitch
import com.instacart.shopper.navigation.FeatureRouteProvider

class InstantCashoutFeatureRouteProvider(val featureApi: ISFeatureApiImpl) :
    FeatureRouteProvider {

    override val entrySwitches: List<DeepLinkEntrySwitch>
        get() {
        return listOf(
            DeepLinkEntrySwitch(
                "instant_cashout",
                null,
                {
                    // True unless the cached driver is eligible for instant cashout
                    val driver = featureApi.driverProviderLazy.get().cachedDriver()
                    // A null driver and a null eligibility flag both give true, because only an
                    // exact true is matched.
                    driver?.isInstantCashoutEligible != true }
                )
        )
    }
}
