/*
 * Runs a reCAPTCHA check for a given action and delivers its result as an RxJava Single.
 */
package com.instacart.shopper.identity

import com.instacart.identity.recaptcha.RecaptchaExecutionAction
import com.instacart.identity.recaptcha.RecaptchaResult
import io.reactivex.rxjava3.core.Single

interface IdentityRecaptchaClient {
    fun verifyCaptcha(recaptchaExecutionAction: RecaptchaExecutionAction): Single<RecaptchaResult>
}
