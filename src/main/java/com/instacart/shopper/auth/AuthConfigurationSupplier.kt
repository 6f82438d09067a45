/*
 * Builds the auth configuration request, run through Single.defer so that each subscription
 * evaluates the experiment again. Under any variant except CONTROL, it calls the endpoint with two
 * retries, then maps the result to Success or Error. A failure of the stream is logged and turned
 * into an Error value, so the returned Single does not fail from these steps. Under CONTROL it
 * returns Empty and makes no network call.
 */
package com.instacart.shopper.auth

import com.instacart.roulette.Features
import com.instacart.shopper.api.ext.retryExponential
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

class AuthConfigurationSupplier(private val impl: AuthenticationRepoApiImpl) : Supplier<Single<AuthConfigResult>> {
    override fun get(): Single<AuthConfigResult> {
        val experiment = Features.newExperiment("shoppers_identity_platform_auth_configuration_android")
        if (impl.authRoulette.client.evaluate(experiment) != "CONTROL") {
            // retryCount 2 with the back-off capped at zero seconds, so retries follow immediately.
            return impl.authEndpoint.authConfiguration().retryExponential(
                retryCount = 2,
                upperBoundForBackOffInSeconds = 0,
                scheduler = impl.computationScheduler,
            ).map { result ->
                val data = result.data
                // Success needs a successful status and a payload; a successful result with null
                // data becomes an Error that carries the status code.
                if (result.isSuccessful() && data != null) {
                    AuthConfigResult.Success(
                        authConfigToken = data.authConfigurationToken,
                        recaptchaConfig = data.recaptchaConfiguration.run {
                            AuthConfigResult.Success.RecaptchaConfig(
                                siteKey = siteKey,
                                recaptchaType = type,
                            )
                        },
                        alvotiaClientId = data.alvotiaClientId,
                    )
                } else {
                    AuthConfigResult.Error(
                        code = result.statusCode().toString(),
                        message = result.errorMessage,
                        cause = result.throwable,
                    )
                }
            }.doOnError(AuthConfigurationErrorLogger).onErrorReturn {
                // This path has no status code, unlike the mapped Error above.
                AuthConfigResult.Error(
                    message = it.message,
                    cause = it,
                )
            }
        }
        return Single.just(AuthConfigResult.Empty)
    }
}
