/*
 * Defines the onboarding data operations: reading the driver, fetching and posting sign-up steps
 * as unwrapped ISSignupStep values, and changing the email.
 */
package com.telvaren.onboarding.data

import com.instacart.shopper.data.driver.ISDriver
import com.telvaren.mvi.ISLce
import com.telvaren.onboarding.model.ISSignupStep
import com.telvaren.onboarding.model.ISSignupStepPostData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ISOnboardingRepository {

    fun getDriverLocal(): Single<ISDriver>

    /**
     * Emits ISLce states over time rather than a single value.
     */
    fun getDriverSavingLocally(): Observable<ISLce<ISDriver>>

    fun getOnboardingStep(): Single<ISSignupStep>

    fun postOnboardingStep(data: ISSignupStepPostData): Single<ISSignupStep>

    fun updateOnboardingEmail(email: String): Completable
}
