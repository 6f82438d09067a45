/*
 * Declares the Retrofit call that posts a SignupStepPostData body to /sign_up/step and delivers
 * one ISResultCompleted, or an error, through an RxJava Single.
 */
package com.instacart.shopper.onboarding.utils

import com.instacart.shopper.network.ISResultCompleted
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface OnboardingStepCompletionEndpoint {
    @POST("/sign_up/step")
    fun postOnboardingStepCompleted(@Body data: SignupStepPostData): Single<ISResultCompleted>
}
