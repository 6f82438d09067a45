package com.instacart.identity.recaptcha

/**
 * The reCAPTCHA action a token is requested for; actionName is the name sent with it.
 */
enum class RecaptchaExecutionAction(val actionName: String) {
    Login("login")
}
