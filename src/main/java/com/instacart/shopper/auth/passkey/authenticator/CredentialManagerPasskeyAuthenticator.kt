/*
 * Drives both passkey flows against the Android Credential Manager and turns every outcome into a
 * result value for callers. Each flow takes options from the relying party, serializes them to
 * JSON with Moshi, and hands the JSON to the wrapper's suspend flow, which is bridged into RxJava.
 * It then sends the platform's response back to the relying party. Errors become result values or
 * typed exceptions, and a shared store flag records whether the user has dealt with the passkey
 * prompt. Failures not expected from normal user action are logged as warnings through the file's
 * private extension.
 */
package com.instacart.shopper.auth.passkey.authenticator

import android.app.Activity

import com.instacart.shopper.auth.passkey.AssertionResult
import com.instacart.shopper.auth.passkey.CreateCredentialResult
import com.instacart.shopper.auth.passkey.store.PasskeyStoreImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_auth_passkeyimpl
import com.instacart.shopper.log.LogAttributes
import com.instacart.shopper.log.LogData
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.squareup.moshi.Moshi

import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.domerrors.ConstraintError
import androidx.credentials.exceptions.domerrors.NotAllowedError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds no state of its own, so each call builds a fresh Rx chain and any shared state lives in
 * the injected passkey store.
 */
class CredentialManagerPasskeyAuthenticator(
    private val webAuthnRelyingParty: AuthServiceRelyingParty,
    private val wrapper: CredentialManagerWrapper,
    private val moshi: Moshi,
    private val passkeyStoreEditor: PasskeyStoreImpl
) {

    /**
     * Emits Success only after the server registration completes, and returns PasskeyAlreadyExists
     * or Failed instead of emitting an error.
     */
    fun createPasskey(activity: Activity): Single<CreateCredentialResult> {
        return webAuthnRelyingParty.getCreateCredentialOptions()
            .map {
                moshi.adapter(CreateCredentialOptions::class.java)
                    .toJson(it)
            }
            .flatMap {
                // rxSingle runs the suspend create flow inside the Rx chain, so a platform
                // exception reaches onErrorResumeNext below.
                rxSingle { wrapper.startCreateFlow(activity = activity, requestJson = it) }
            }
            .flatMapCompletable {
                // Registration yields a Completable, so the andThen that follows emits Success
                // only once the server has accepted the credential.
                webAuthnRelyingParty.registerPasskey(createCredentialResponse = it)
            }
            .andThen(Single.just<CreateCredentialResult>(CreateCredentialResult.Success))
            .onErrorResumeNext { throwable ->
                if (throwable.message?.contains("One of the excluded credentials exists on the local device") == true) {
                    // A credential excluded by the server options that already exists on the
                    // device is matched by message text and reported without logging.
                    Single.just(CreateCredentialResult.PasskeyAlreadyExists)
                } else {
                    val exception = CreatePasskeyException(throwable = throwable)
                    // User cancellations, interruptions and DOM ConstraintError or NotAllowedError
                    // are not logged, while any other error is logged as a warning; all of them
                    // still end as Failed.
                    when (throwable) {
                        is CreateCredentialInterruptedException,
                        is CreateCredentialCancellationException -> Unit
                        is CreatePublicKeyCredentialDomException -> {
                            when (throwable.domError) {
                                is ConstraintError, is NotAllowedError -> Unit
                                else -> exception.logAsWarn()
                            }
                        }
                        else -> exception.logAsWarn()
                    }

                    Single.just(CreateCredentialResult.Failed(exception))
                }
            }
    }

    /**
     * Errors are split between result values (no credential, dismissed, unsupported) and a
     * PasskeySignInException carried as a Single error.
     */
    fun getAssertion(activity: Activity): Single<AssertionResult> =
        webAuthnRelyingParty
            .getPublicKeyCredentialRequestOptions()
            .map {
                moshi.adapter(PublicKeyCredentialRequestOptions::class.java)
                    .toJson(it)
            }
            .flatMap {
                rxSingle { wrapper.startSignInFlow(activity = activity, requestJson = it) }
            }
            .flatMap {
                webAuthnRelyingParty.verifyPublicKey(it)
            }
            .map { AssertionResult.Assertion(assertion = it) as AssertionResult }
            .onErrorResumeNext { throwable ->
                val passkeyAuthException = PasskeySignInException(throwable = throwable)
                // Each branch maps one exception type; only the final branch logs, so the three
                // expected failures and interruptions stay out of the warning log.
                when (throwable) {
                    is NoCredentialException -> {
                        // The flag is set to false only when the preferences hold no value under
                        // that key, so a value already stored is left as is.
                        if (passkeyStoreEditor.sharedPrefs.contains("passkeys.creation_screen_visited")
                                .not()
                        ) {
                            passkeyStoreEditor.passkeyCreationVisited = false
                        }

                        Single.just(AssertionResult.NoCredentialFound)
                    }
                    is GetCredentialCancellationException -> {
                        // Dismissing the sheet counts as having seen the prompt, and the result is
                        // returned as a value rather than an error.
                        passkeyStoreEditor.passkeyCreationVisited = true

                        Single.just(AssertionResult.Dismissed)
                    }
                    is GetCredentialUnsupportedException -> {
                        Single.just(AssertionResult.GetCredentialUnsupported)
                    }
                    is GetCredentialInterruptedException -> {
                        passkeyStoreEditor.passkeyCreationVisited = true

                        // An interruption also marks the prompt as seen, but it reaches the caller
                        // as an error and is not logged.
                        Single.error(passkeyAuthException)
                    }
                    else -> {
                        passkeyAuthException.logAsWarn()
                        Single.error(passkeyAuthException)
                    }
                }
            }
}

/**
 * Logs under the "passkeys" tag, attaching the wrapped cause when there is one and otherwise this
 * exception.
 */
private fun PasskeyAuthException.logAsWarn() {
    // Use the code owner's team logger when one is registered
    val team: Team? = Codeowner_sharedshopper_auth_passkeyimpl.CODEOWNER
    // Uses the team's logger when a code owner team is set, and the default Timber logger
    // otherwise.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // The DOM error and message attributes are given only when present, and the class name falls
    // back to "other" when there is no cause.
    logger.tag("passkeys").w(
        throwable ?: this,
        message,
        LogData(
            "passkey",
            LogAttributes.logValuesOfNotNull(
                domErrorType?.let { "dom_error" to it },
                throwable?.message?.let { "authenticator_message" to it },
                "error_class_name" to (throwable?.let { it::class.simpleName } ?: "other"),
                "passkey_auth_type" to errorPrefix
            )
        )
    )
}
