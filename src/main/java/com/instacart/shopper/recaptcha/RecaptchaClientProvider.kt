/*
 * Declares how callers obtain a reCAPTCHA client outcome as a Single.
 */
package com.instacart.shopper.recaptcha

import io.reactivex.rxjava3.core.Single

interface RecaptchaClientProvider {
  fun getRecaptchaClient(): Single<RecaptchaClientResult>
}
