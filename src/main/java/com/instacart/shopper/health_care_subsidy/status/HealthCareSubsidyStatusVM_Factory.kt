/*
 * Builds the view model from two untyped providers, casting each provided value to the
 * constructor's parameter type.
 */
package com.instacart.shopper.health_care_subsidy.status

import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyRepoApi
import dagger.internal.Factory
import javax.inject.Provider

class HealthCareSubsidyStatusVM_Factory(private val healthCareSubsidyRepoApiProvider: Provider<*>,
                                        private val healthCareSubsidyAnalyticsProvider: Provider<*>
): Factory<HealthCareSubsidyStatusVM> {
    /**
     * Each call reads both providers again and builds a new instance. If a provider yields the
     * wrong type, the cast throws ClassCastException.
     */
    override fun get(): HealthCareSubsidyStatusVM {
        return HealthCareSubsidyStatusVM(healthCareSubsidyRepoApiProvider.get() as HealthCareSubsidyRepoApi,healthCareSubsidyAnalyticsProvider.get() as HealthCareSubsidyAnalyticsImpl
        )

    }
}
