/*
 * Implements the onboarding repository. Driver reads go to the driver repository, and sign-up
 * calls go to the endpoint. Step calls unwrap the ISResultData payload. An email change updates
 * the server first, then the locally stored driver.
 */
package com.telvaren.onboarding.data

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.moshi.serialization.Serializer
import com.instacart.shopper.network.extractBackendError
import com.telvaren.mvi.ISLce
import com.telvaren.onboarding.model.ChangeEmailRequest
import com.telvaren.onboarding.model.ISSignupStep
import com.telvaren.onboarding.model.ISSignupStepPostData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ISOnboardingRepositoryImpl(
    private val driverRepo: ISDriverRepoApi,
    private val onboardingEndpoint: ISOnboardingEndpoint,
    private val serializer: Serializer
) : ISOnboardingRepository {

    /**
     * Referencing the object makes its initializer run by the time the repository is constructed.
     */
    init {
        ISRegionDataSupplierHardcoded
    }

    override fun getDriverLocal(): Single<ISDriver> {
        return driverRepo.singleDriver()
    }

    override fun getDriverSavingLocally(): Observable<ISLce<ISDriver>> {
        return driverRepo.getDriverSavingLocally()
    }

    /**
     * If a response carries no data, the map throws, so the Single errors instead of emitting.
     */
    override fun getOnboardingStep(): Single<ISSignupStep> {
        return onboardingEndpoint.getOnboardingStep()
            .map { it.data!! }
    }

    override fun postOnboardingStep(data: ISSignupStepPostData): Single<ISSignupStep> {
        return onboardingEndpoint.postOnboardingStep(data)
            .map { it.data!! }
    }

    /**
     * andThen starts the local driver update only after the PATCH completes. A failure in either
     * step is replaced by the error extractBackendError builds with the serializer.
     */
    override fun updateOnboardingEmail(email: String): Completable {
        return onboardingEndpoint.patchOnboardingEmail(ChangeEmailRequest(email))
            .andThen(driverRepo.updateDriver { it.copy(email = email) })
            .onErrorResumeNext { Completable.error(it.extractBackendError(serializer)) }
    }

}
