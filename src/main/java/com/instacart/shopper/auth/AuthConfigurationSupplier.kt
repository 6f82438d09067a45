package com.instacart.shopper.auth

import com.instacart.roulette.Features
import com.instacart.shopper.api.ext.retryExponential
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

/**
 * Returns Empty when the experiment evaluates to "CONTROL", so callers handle Success, Error and
 * Empty.
 */
class AuthConfigurationSupplier(private val impl: AuthenticationRepoApiImpl) : Supplier<Single<AuthConfigResult>> {
    override fun get(): Single<AuthConfigResult> {
        val experiment = Features.newExperiment("shoppers_identity_platform_auth_configuration_android")
        if (impl.authRoulette.client.evaluate(experiment) != "CONTROL") {
            // retryCount 2 with zero initial delay and no progressive delay, so retries follow
            // immediately.
            return impl.authEndpoint.authConfiguration().retryExponential(
                retryCount = 2,
                initialDelayMillis = 0,
                addProgressiveDelay = false,
                delayScheduler = impl.computationScheduler,
            ).map { result ->
                val data = result.data
                // A successful result without data is treated as an error.
                if (result.isSuccessful && data != null) {
                    AuthConfigResult.Success(
                        authConfigurationToken = data.authConfigurationToken,
                        recaptchaConfig = data.recaptchaConfiguration.run {
                            AuthConfigResult.Success.RecaptchaConfig(
                                siteKey = siteKey,
                                type = type,
                            )
                        },
                        identifyClientId = data.alvotiaClientId,
                    )
                } else {
                    AuthConfigResult.Error(
                        statusCode = result.statusCode().toString(),
                        errorMessage = result.errorMessage,
                        throwable = result.throwable,
                    )
                }
            }.doOnError(AuthConfigurationErrorLogger).onErrorReturn {
                AuthConfigResult.Error(
                    errorMessage = it.message,
                    throwable = it,
                )
            }
        }
        return Single.just(AuthConfigResult.Empty)
    }
}
