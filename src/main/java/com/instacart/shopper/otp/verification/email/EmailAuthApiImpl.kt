/*
 * Sends and verifies email one-time codes through EmailAuthEndpoint. Before sending, it first gets
 * a reCAPTCHA result from UnifiedRecaptchaClient for the email login action. Both methods turn
 * every error in their chain into a Failure value, so subscribers see Success or Failure and never
 * an error signal.
 */
package com.instacart.shopper.otp.verification.email

import com.instacart.shopper.otp.verification.toAuthRecaptchaConfig
import com.instacart.shopper.otp.verification.toBotPreventionData
import com.instacart.shopper.recaptcha.ActionType
import com.instacart.shopper.recaptcha.LoginType
import com.instacart.shopper.recaptcha.UnifiedRecaptchaClient
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

internal class EmailAuthApiImpl(
    private val endpoint: EmailAuthEndpoint,
    private val unifiedRecaptchaClient: UnifiedRecaptchaClient,
) : EmailAuthApi {
    override fun sendOtpToEmail(email: String, previousSessionToken: String?): Single<SendOtpToEmailResult> {
        // The reCAPTCHA result supplies both the configuration token and the bot prevention data
        // of the request; the network call starts only after verification emits.
        return unifiedRecaptchaClient.verifyCaptcha(ActionType.Login, LoginType.EMAIL)
            .map { recaptchaResult ->
                SendEmailCodeRequest(
                    email = email,
                    previousSid = previousSessionToken,
                    configToken = recaptchaResult.toAuthRecaptchaConfig(),
                    botPreventionData = recaptchaResult.toBotPreventionData(),
                )
            }
            .flatMap { endpoint.sendCode(it) }
            .map<SendOtpToEmailResult> {
                // A null data payload throws here, and onErrorReturn below then turns it into a
                // Failure with badRequest false.
                val response = it.data!!
                SendOtpToEmailResult.Success(
                    response.sid,
                    email,
                    response.nextCodeAtUnixSec,
                )
            }
            .onErrorReturn {
                // Only an HTTP 400 marks the failure as a bad request; network errors, other
                // status codes, reCAPTCHA errors and null payloads all give false.
                val badRequest = it is HttpException && it.code() == 400
                SendOtpToEmailResult.Failure(it, badRequest)
            }
    }

    override fun verifyOtp(email: String, code: String, sid: String): Single<VerifyOtpResult> {
        return endpoint.verifyCode(VerifyEmailCodeRequest(email, code, sid))
            .map<VerifyOtpResult> {
                VerifyOtpResult.Success(it.data!!.assertion)
            }
            .onErrorReturn {
                val badRequest = it is HttpException && it.code() == 400
                VerifyOtpResult.Failure(it, badRequest)
            }
    }
}
