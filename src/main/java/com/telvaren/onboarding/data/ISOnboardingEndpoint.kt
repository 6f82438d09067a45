/*
 * Declares the Retrofit calls for the sign-up flow. Reading and posting a step both return the
 * step wrapped in ISResultData. The email update reports only completion or failure.
 */
package com.telvaren.onboarding.data

import com.instacart.shopper.network.ISResultData
import com.telvaren.onboarding.model.ChangeEmailRequest
import com.telvaren.onboarding.model.ISSignupStep
import com.telvaren.onboarding.model.ISSignupStepPostData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface ISOnboardingEndpoint {

    @GET("/sign_up/step")
    fun getOnboardingStep(): Single<ISResultData<ISSignupStep>>

    /**
     * Sends the new email in the request body. No response body is read, only whether the call
     * succeeded.
     */
    @PATCH("/sign_up/update_email")
    fun patchOnboardingEmail(
        @Body changeEmailRequest: ChangeEmailRequest
    ): Completable

    @POST("/sign_up/step")
    fun postOnboardingStep(
        @Body data: ISSignupStepPostData
    ): Single<ISResultData<ISSignupStep>>

}
