/*
 * Decides whether and how to get a reCAPTCHA token for a login action, returning an RxJava Single
 * of RecaptchaResult. Roulette experiments gate the work: one chosen by login type can turn
 * reCAPTCHA off, and a second picks between the identity SDK's client and direct execution through
 * the client provider. Both paths convert their outcomes into this package's RecaptchaResult
 * types. On the direct path, execution failures are caught and become RecaptchaError values
 * carrying the client's config.
 */
package com.instacart.shopper.recaptcha

import com.google.android.recaptcha.RecaptchaAction
import com.instacart.identity.recaptcha.RecaptchaExecutionAction
import com.instacart.roulette.Features
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.auth.AuthConfigResult
import com.instacart.shopper.identity.IdentityRecaptchaClient
import com.instacart.shopper.log.Codeowner_sharedshopper_recaptchaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

public class UnifiedRecaptchaClient(
  val recaptchaVerifier: RecaptchaVerifierImpl,
  val identityRecaptchaClient: IdentityRecaptchaClient,
  val recaptchaRoulette: RecaptchaRouletteImpl,
) {

  public fun verifyCaptcha(actionType: ActionType, loginType: LoginType): Single<RecaptchaResult> {

    // Any variant other than the literal "CONTROL" enables reCAPTCHA for that login type, so a
    // variant named "treatment" gives true.
    val recaptchaEnabledExperiment = when (loginType) {
      LoginType.SMS -> recaptchaRoulette.client.evaluate(
          Features.newExperiment("shoppers_identity_platform_phone_otp_recaptcha_android"),
        ) != "CONTROL"

      LoginType.EMAIL -> recaptchaRoulette.client.evaluate(
          Features.newExperiment("shoppers_identity_platform_email_otp_recaptcha_android"),
        ) != "CONTROL"
    }

    // When reCAPTCHA is off, Empty is returned at once and no client is touched.
    if (!recaptchaEnabledExperiment) {
      return Single.just(RecaptchaResult.Empty)
    }

    // The sense is inverted here: CONTROL yields true and leads to direct execution below, while
    // any other variant routes through the identity SDK.
    val recaptchaExecutionExperiment =
      recaptchaRoulette.client.evaluate(
        Features.newExperiment("shoppers_platform_identity_sdk_recaptcha"),
      ) == "CONTROL"

    if (!recaptchaExecutionExperiment) {
      return when (actionType) {
        // Only Login maps to an identity SDK action, and each identity result type is copied field
        // by field into this package's types.
        ActionType.Login -> identityRecaptchaClient.verifyCaptcha(RecaptchaExecutionAction.Login)
          .map {
            // The error code is turned into text with a string template, and the error's config is
            // mapped only when present, whereas Success always carries one.
            when (it) {
              com.instacart.identity.recaptcha.RecaptchaResult.Empty -> RecaptchaResult.Empty
              is com.instacart.identity.recaptcha.RecaptchaResult.Error -> RecaptchaResult.RecaptchaError(
                code = "${it.code}",
                message = it.message,
                recaptchaConfig = it.authConfig?.let { config ->
                  AuthConfigResult.Success(
                    authConfigToken = config.authConfigToken,
                    recaptchaConfig = AuthConfigResult.Success.RecaptchaConfig(
                      siteKey = config.recaptchaConfig.siteKey,
                      recaptchaType = config.recaptchaConfig.recaptchaType
                    ),
                    alvotiaClientId = config.alvotiaClientId
                  )
                }
              )

              is com.instacart.identity.recaptcha.RecaptchaResult.Success -> RecaptchaResult.Success(
                recaptchaToken = it.token,
                recaptchaConfig = AuthConfigResult.Success(
                  authConfigToken = it.authConfig.authConfigToken,
                  recaptchaConfig = AuthConfigResult.Success.RecaptchaConfig(
                    siteKey = it.authConfig.recaptchaConfig.siteKey,
                    recaptchaType = it.authConfig.recaptchaConfig.recaptchaType
                  ),
                  alvotiaClientId = it.authConfig.alvotiaClientId
                )
              )
            }
          }
      }
    }

    // Single.defer waits until subscription to call the provider, so each subscriber asks for the
    // client again.
    return Single.defer { recaptchaVerifier.recaptchaClientProvider.getRecaptchaClient() }
      .flatMap { recaptchaClient ->
        when (recaptchaClient) {
          is RecaptchaClientResult.Data -> {
            // The with scope brings ioDispatcher into reach for rxSingle.
            with(recaptchaVerifier) {
              // rxSingle runs the suspending block on ioDispatcher; an exception thrown inside it
              // becomes an error on the Single, which onErrorReturn below turns into a
              // RecaptchaError.
              rxSingle<RecaptchaResult>(ioDispatcher) {
                // The block is handed to retryExponential with 3, and every call of it builds the
                // action and runs execute again.
                retryExponential(3) {
                  val recaptchaAction = RecaptchaAction.custom(actionType.value)
                  // execute gets a 10000 ms timeout, and getOrThrow turns a failed Result into a
                  // thrown exception.
                  val recaptchaToken = recaptchaClient.recaptchaClient.execute(
                    recaptchaAction,
                    10000L
                  ).getOrThrow()

                  // The labeled return leaves only the lambda given to retryExponential, not
                  // verifyCaptcha.
                  return@retryExponential RecaptchaResult.Success(
                    recaptchaToken = recaptchaToken,
                    recaptchaConfig = recaptchaClient.recaptchaConfig
                  )
                }
              }
            }.onErrorReturn { throwable ->
              val errorResult = throwable.handleRecaptchaException()

              // Use the owning team's logger when one is registered, else the default one
              val team = Codeowner_sharedshopper_recaptchaimpl.CODEOWNER
              val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
              } else {
                TimberLogger
              }
              // Logs the throwable under the RecaptchaVerifier tag with the message produced by
              // handleRecaptchaException.
              logger.tag("RecaptchaVerifier").e(throwable, errorResult.errorMessage)

              // The config from the client result is kept on the error, so callers still have it
              // after a failure.
              RecaptchaResult.RecaptchaError(
                code = errorResult.errorCode,
                message = errorResult.errorMessage,
                recaptchaConfig = recaptchaClient.recaptchaConfig
              )
            }
          }

          is RecaptchaClientResult.RecaptchaError -> {
            // Provider errors pass straight through, and a null code becomes an empty string
            // through orEmpty.
            Single.just(
              RecaptchaResult.RecaptchaError(
                code = recaptchaClient.code.orEmpty(),
                message = recaptchaClient.message,
                recaptchaConfig = recaptchaClient.recaptchaConfig
              )
            )
          }

          // An Empty result from the provider becomes Empty here too, without any execution.
          RecaptchaClientResult.Empty -> {
            Single.just(RecaptchaResult.Empty)
          }
        }
      }
  }
}
