package com.instacart.shopper.health_care_subsidy.photoSubmission

import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyRepoApi
import dagger.internal.Factory
import java.io.File
import javax.inject.Provider

/**
 * Each get() builds a new view model for the screen's cache directory and evidence id. The
 * providers' values are cast unchecked, as in the sibling view model factories.
 */
class HealthCareSubsidyMultiPhotoVM_Factory(
    private val cacheDirProvider: Provider<File>,
    private val evidenceIdProvider: Provider<String>,
    private val healthCareSubsidyAnalyticsProvider: Provider<*>,
    private val healthCareSubsidyRepoApiProvider: Provider<*>
) : Factory<HealthCareSubsidyMultiPhotoVM> {
    override fun get(): HealthCareSubsidyMultiPhotoVM {
        return HealthCareSubsidyMultiPhotoVM(
            cacheDirProvider.get(),
            evidenceIdProvider.get(),
            healthCareSubsidyAnalyticsProvider.get() as HealthCareSubsidyAnalyticsImpl,
            healthCareSubsidyRepoApiProvider.get() as HealthCareSubsidyRepoApi
        )
    }
}
