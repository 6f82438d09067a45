/*
 * Marks an onboarding step as done: completeStep sends the step name with a completed flag set to
 * true to the endpoint and returns the reply as an Observable.
 */
package com.instacart.shopper.educational.carousel

import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.onboarding.utils.OnboardingStepCompletionEndpoint
import com.instacart.shopper.onboarding.utils.SignupStepPostData
import com.instacart.shopper.onboarding.utils.StepPostData
import io.reactivex.rxjava3.core.Observable

/**
 * Reports an onboarding step as completed to the sign-up endpoint.
 */
class OnboardingUtilsRepoImpl(private val endpoint: OnboardingStepCompletionEndpoint) {

    /**
     * Each call builds a new post; toObservable turns the endpoint's reply into an Observable so
     * callers can chain it.
     */
    fun completeStep(step: String): Observable<ISResultCompleted> =
        endpoint.postOnboardingStepCompleted(SignupStepPostData(step = step, data = StepPostData(completed = true)))
            .toObservable()
}
