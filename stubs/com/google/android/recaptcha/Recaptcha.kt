// Stand-in for Google's reCAPTCHA Enterprise SDK (com.google.android.recaptcha:recaptcha), which the
// registry does not serve. There is no network here: a client is handed out, but every execute call
// fails with a NETWORK_ERROR RecaptchaException, as the SDK does when Google can't be reached.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        OfflineRecaptchaClient
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

private object OfflineRecaptchaClient : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.failure(RecaptchaException(RecaptchaErrorCode.NETWORK_ERROR))
}

/** The action a token is asked for; custom actions carry the caller's name. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

enum class RecaptchaErrorCode(val errorCode: Int, val errorMessage: String) {
    NETWORK_ERROR(7, "Network error"),
}

class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String = errorCode.errorMessage) :
    Exception(message)
