/*
 * Obtains a reCAPTCHA client for the site key in an auth config and then runs named actions on it
 * to get tokens. fetchClient must succeed before verifyCaptcha can work, because the client it
 * stores is the only state the two methods share. Both methods pass their work to the retry
 * helper, whose onError callback logs each failed attempt with its attempt number. Any exception
 * that escapes retry is turned into an error code and message by handleRecaptchaException and
 * returned as an Error result rather than rethrown.
 */
package com.instacart.identity

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.instacart.identity.authconfig.AuthConfigResult
import com.instacart.identity.logger.LogProvider
import com.instacart.identity.logger.logError
import com.instacart.identity.logger.logInfo
import com.instacart.identity.model.RecaptchaClientFetchResult
import com.instacart.identity.recaptcha.RecaptchaExecutionAction
import com.instacart.identity.recaptcha.RecaptchaResult
import com.instacart.identity.util.handleRecaptchaException
import com.instacart.identity.util.retry

/**
 * Internal delegate that manages ReCAPTCHA client lifecycle
 */
internal class RecaptchaClientDelegate(
    private val app: Application
    ) {

    /**
     * Assigned only inside fetchClient's retry block, after Recaptcha.fetchClient returns, so a
     * failed fetch leaves any earlier client in place. verifyCaptcha checks isInitialized before
     * using it.
     */
    private lateinit var client: RecaptchaClient

    private val recaptchaClientProvider: DefaultRecaptchaClientProvider = DefaultRecaptchaClientProvider()

    /**
     * Returns Success carrying the same authConfig once a client has been stored. Otherwise it
     * returns Error with code -1 for an empty site key, or with the code from
     * handleRecaptchaException.
     */
    suspend fun fetchClient(authConfig: AuthConfigResult.Success,
                            logProvider: LogProvider?): RecaptchaClientFetchResult {
        // Fetch ReCAPTCHA client with retry logic
        val siteKey = authConfig.recaptchaConfig.siteKey

        // An empty site key is rejected before any fetch or retry attempt is made.
        if (siteKey.isEmpty()) {
            val error = "Invalid site key: empty"
            logProvider?.logError(
                error = Throwable(error),
                message = error
            )
            // The -1 code keeps this local check apart from codes that come from
            // handleRecaptchaException.
            return RecaptchaClientFetchResult.Error(
                code = -1,
                error = error
            )
        }

        // If Recaptcha.fetchClient throws, the assignment to client never happens, so a Success
        // result always means client is set.
        return try {
            retry(
                block = {
                    client = Recaptcha.fetchClient(app, siteKey)
                    // Log successful initialization
                    logProvider?.logInfo(
                        message = "ReCAPTCHA client initialized and cached",
                        context = mapOf(
                            "owner" to "platform"
                        )
                    )
                    RecaptchaClientFetchResult.Success(
                        authConfigResult = authConfig
                    )
                },
                onError = { exception, attempt ->
                    logProvider?.logError(
                        error = exception.cause
                            ?: Throwable("Fetching RecaptchaClient failed on attempt $attempt"),
                        message = "Failed to fetch ReCAPTCHA client",
                        context = mapOf(
                            "attempt" to attempt.toString(),
                            "error" to (exception.message ?: "Unknown error")
                        )
                    )
                }
            )
        } catch (e: Exception) {
            // Only exceptions that leave retry reach this point, and each is reduced to a (code,
            // message) pair.
            val (errorCode, errorMessage) = handleRecaptchaException(e)

            logProvider?.logError(
                error = e,
                message = "Failed to fetch ReCAPTCHA client",
                context = mapOf(
                    "errorCode" to errorCode.toString(),
                    "error" to errorMessage
                )
            )

            // Unlike verifyCaptcha's errors, this result does not carry the auth config.
            RecaptchaClientFetchResult.Error(
                code = errorCode,
                error = errorMessage
            )
        }
    }

    /**
     * Verify the given action with ReCAPTCHA
     */
    suspend fun verifyCaptcha(
        action: RecaptchaExecutionAction,
        authConfig: AuthConfigResult.Success,
        logProvider: LogProvider?
    ): RecaptchaResult {

        // Guards against UninitializedPropertyAccessException when verifyCaptcha runs before a
        // successful fetchClient, returning code -1 instead.
        if(!::client.isInitialized) {
            val error = "Recaptcha client is not initialized"
            logProvider?.logError(
                error = Throwable(error),
                message = error
            )
            return RecaptchaResult.Error(
                code = -1,
                message = error,
                authConfig = authConfig
            )
        }

        // execute runs the action under a custom name with a 10000 ms timeout. getOrThrow turns a
        // failed Result into an exception, so retry's onError sees it.
        return try {
            // Execute action with retry logic
            retry(
                block = {
                    // Execute the action
                    val token = client.execute(
                        action = RecaptchaAction.custom(action.actionName),
                        timeout = 10000L
                    ).getOrThrow()

                    if (token.isEmpty()) {
                        // An empty token counts as a failure. It is logged here and then thrown,
                        // so the same attempt is also logged again by onError.
                        logProvider?.logError(
                            error = Throwable("ReCAPTCHA returned empty token"),
                            message = "ReCAPTCHA returned empty token",
                            context = mapOf("action" to action.actionName)
                        )
                        // This exception has no cause, so onError logs its fallback Throwable,
                        // which names the attempt number.
                        throw IllegalStateException("ReCAPTCHA returned empty token")
                    }

                    logProvider?.logInfo(
                        message = "ReCAPTCHA token obtained successfully",
                        context = mapOf(
                            "action" to action.actionName,
                            "tokenLength" to token.length.toString(),
                            "owner" to "platform"
                        )
                    )

                    RecaptchaResult.Success(
                        token = token,
                        authConfig = authConfig
                    )
                },
                onError = { exception, attempt ->
                    logProvider?.logError(
                        error = exception.cause
                            ?: Throwable("Verifying Recaptcha failed on attempt $attempt"),
                        message = "Failed to execute ReCAPTCHA action",
                        context = mapOf(
                            "action" to action.actionName,
                            "attempt" to attempt.toString(),
                            "error" to (exception.message ?: "Unknown error")
                        )
                    )
                }
            )
        } catch (e: Exception) {
            // Reached only when the exception leaves retry, whether from execute, getOrThrow or
            // the empty-token check.
            val (errorCode, errorMessage) = handleRecaptchaException(e)

            logProvider?.logError(
                error = e,
                message = "Failed to execute ReCAPTCHA action",
                context = mapOf(
                    "action" to action.actionName,
                    "errorCode" to errorCode.toString(),
                    "error" to errorMessage
                )
            )

            // The error keeps authConfig, so callers still have the config even when no token was
            // obtained.
            RecaptchaResult.Error(
                code = errorCode,
                message = errorMessage,
                authConfig = authConfig
            )
        }
    }

}
