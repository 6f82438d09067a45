/*
 * Requests an SMS code and then exchanges the typed code for a sign-in token, turning server,
 * parsing and transport failures into result values instead of stream errors. verifyPhoneNumber
 * runs a captcha check and posts the number with the captcha data. On success it remembers the
 * number and the server's sid in two volatile fields. signInWithCredential reads those fields to
 * build its verify request, so a successful verifyPhoneNumber must come first. Error bodies are
 * parsed with Moshi to show the server's message, falling back to bundled strings.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.instacart.shopper.otp.verification.phone

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.auth.AuthenticationException
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.otp.verification.impl.R
import com.instacart.shopper.otp.verification.toAuthRecaptchaConfig
import com.instacart.shopper.otp.verification.toBotPreventionData
import com.instacart.shopper.recaptcha.ActionType
import com.instacart.shopper.recaptcha.LoginType
import com.instacart.shopper.recaptcha.UnifiedRecaptchaClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection

class SmsAuthApiImpl constructor(
    private val context: ContextThemeWrapper,
    private val endpoint: SmsAuthEndpoint,
    private val moshi: Lazy<Moshi>,
    private val recaptchaClient: UnifiedRecaptchaClient
) : SmsAuthApi {

    /**
     * Set only after a successful send and read later by signInWithCredential, possibly on another
     * thread, hence volatile; a failed send leaves the previous value in place.
     */
    @Volatile
    private var phoneNumber: String? = null

    /**
     * Session id from the send response; when the response carries none it is stored as an empty
     * string rather than null.
     */
    @Volatile
    private var sid: String? = null

    override fun verifyPhoneNumber(
        phoneNumber: String
    ): Single<PhoneVerificationResult> {
        // The captcha runs first; its result supplies both the config token and the bot-prevention
        // data of the send request.
        return recaptchaClient.verifyCaptcha(
            actionType = ActionType.Login,
            loginType = LoginType.SMS
        ).map { recaptchaResult ->
            SendCodeRequest(
                phoneNumber = phoneNumber,
                configToken = recaptchaResult.toAuthRecaptchaConfig(),
                botPreventionData = recaptchaResult.toBotPreventionData()
            )
        }.flatMap { body ->
            endpoint.sendCode(body)
        }.map { response ->
            if (response.raw().isSuccessful) {
                this.phoneNumber = phoneNumber
                val body = response.body()
                this.sid = body?.data?.sid.orEmpty()

                val data = body?.data
                // A missing body or data gives a nextCodeAtUnixSec of 0.
                PhoneVerificationResult.CodeSent(
                    nextCodeAtUnixSec = data?.nextCodeAtUnixSec ?: 0
                )
            } else {
                // Moshi is obtained lazily, only once an error body needs parsing. An absent or
                // unparsable error body throws here, and onErrorReturn then turns it into a
                // failure with the generic send_code_response_failed message.
                val errorPayload = moshi.get()
                    .adapter<ISResultData<SendCodeResponse>>()
                    .fromJson(response.errorBody()!!.source())!!
                val errorMessage = errorPayload.meta.errorMessage

                val exception = AuthenticationException(
                    message = errorMessage?.takeIf { it.isNotBlank() }
                        ?: context.getString(R.string.send_code_response_failed)
                )
                PhoneVerificationResult.VerificationFailed(exception)
            }
        }.onErrorReturn { e ->
            PhoneVerificationResult.VerificationFailed(
                error = AuthenticationException(
                    message = context.getString(R.string.send_code_response_failed),
                    throwable = e
                )
            )
        }
    }

    /**
     * verifyPhoneNumber must have succeeded first. The !! checks run while the request is built,
     * before any Single exists, so a missing number or sid throws NullPointerException straight to
     * the caller instead of reaching onErrorReturn.
     */
    override fun signInWithCredential(credential: SmsAuthCredential.SmsCode): Single<SignInResult> {
        return endpoint.verifyCode(
            request = VerifyCodeRequest(
                phoneNumber = phoneNumber!!,
                sid = sid!!,
                code = credential.code
            )
        ).map { response ->
            if (response.raw().isSuccessful) {
                // A successful status with no body or data throws here and ends as a Failure whose
                // inner exception carries that throw's message.
                val body = response.body()!!
                val data = body.data!!
                SignInResult.Success(token = data.assertion)
            } else {
                val errorPayload = moshi.get()
                    .adapter<ISResultData<VerifyCodeResponse>>()
                    .fromJson(response.errorBody()!!.source())!!
                val errorMessage = errorPayload.meta.errorMessage
                val statusCode = response.raw().code

                // HTTP 403 means a rejected code and falls back to the invalid-code string; any
                // other status, such as 500 with a blank message, falls back to
                // send_code_response_failed. Both cases wrap the same text in
                // SmsAuthInvalidCodeException.
                val exception = if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    AuthenticationException(
                        message = errorMessage?.takeIf { it.isNotBlank() }
                            ?: context.getString(R.string.sms_auth_response_invalid_code),
                        throwable = SmsAuthInvalidCodeException(
                            message = errorMessage?.takeIf { it.isNotBlank() }
                                ?: context.getString(R.string.sms_auth_response_invalid_code)
                        )
                    )
                } else {
                    AuthenticationException(
                        message = errorMessage?.takeIf { it.isNotBlank() }
                            ?: context.getString(R.string.send_code_response_failed),
                        throwable = SmsAuthInvalidCodeException(
                            message = errorMessage?.takeIf { it.isNotBlank() }
                                ?: context.getString(R.string.send_code_response_failed)
                        )
                    )
                }

                SignInResult.Failure(exception)
            }
        }.onErrorReturn { e ->
            SignInResult.Failure(
                AuthenticationException(
                    message = context.getString(R.string.send_code_response_failed),
                    throwable = SmsAuthInvalidCodeException(
                        message = e.message.orEmpty()
                    )
                )
            )
        }
    }
}
