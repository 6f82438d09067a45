/*
 * Coordinates identity checks for an Android app: reCAPTCHA clients and tokens, a ThreatMetrix
 * session id, and device profiling through an AlvotiaDelegate. initialize must run first. It
 * stores the application, providers and config, and it wipes cached results. Until then,
 * checkSdkInitialized throws IllegalStateException from fetchRecaptchaClient, fetchTMXSessionId
 * and initDeviceProfiling, while fetchRecaptchaToken turns that into an error result. Auth config
 * is fetched lazily by ensureAuthConfig and kept only once it succeeds, and the reCAPTCHA client
 * is cached the same way. Account-id calls made before profiling is set up go into one pending
 * slot, which initDeviceProfiling replays once the delegate initializes.
 */
package com.instacart.identity

import android.app.Application
import com.instacart.identity.authconfig.AuthConfigProvider
import com.instacart.identity.authconfig.AuthConfigResult
import com.instacart.identity.logger.LogProvider
import com.instacart.identity.logger.logError
import com.instacart.identity.model.RecaptchaClientFetchResult
import com.instacart.identity.profiler.R
import com.instacart.identity.recaptcha.RecaptchaExecutionAction
import com.instacart.identity.recaptcha.RecaptchaResult
import com.lexisnexisrisk.threatmetrix.TMXConfig
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Defaults to the no-op Alvotia delegate, so device-profiling calls complete quietly when no real
 * delegate is supplied.
 */
internal class IdentitySDK(
    private val alvotiaDelegate: AlvotiaDelegate = NoOpAlvotiaDelegate()
) : IdentitySDKDelegate {
    /**
     * Null until initialize runs. The device-profiling methods treat it as the sign that the SDK
     * is set up and return quietly while it is null.
     */
    private var application: Application? = null
    /**
     * Nullable, so logging before initialize is skipped through the safe calls.
     */
    private var logProvider: LogProvider? = null

    /**
     * checkSdkInitialized tests this with isInitialized, so a read before initialize surfaces as
     * IllegalStateException.
     */
    private lateinit var authConfigProvider: AuthConfigProvider

    private var deviceProfilingConfig: IdentityDeviceProfilingConfig? = null
    /**
     * Holds only the latest account id set before Alvotia is initialized. A second call overwrites
     * the first, and clearing sets it back to null.
     */
    private var pendingDeviceProfilingAccountId: String? = null

    private var isDeviceProfilingInitialized = false

    /**
     * Only a Success is reused, so an Empty or Error result is fetched again on the next token
     * request.
     */
    private var recaptchaClientResult: RecaptchaClientFetchResult =
        RecaptchaClientFetchResult.Empty
    private var authConfigResult: AuthConfigResult = AuthConfigResult.Empty
    private lateinit var recaptchaClientDelegate: RecaptchaClientDelegate

    override fun initialize(
        application: Application,
        authConfigProvider: AuthConfigProvider,
        deviceProfilingConfig: IdentityDeviceProfilingConfig,
        logProvider: LogProvider
    ) {
        this.application = application
        this.logProvider = logProvider
        this.authConfigProvider = authConfigProvider
        this.deviceProfilingConfig = deviceProfilingConfig
        // Resetting the flag makes the next initDeviceProfiling call set up Alvotia again with
        // the new config.
        this.isDeviceProfilingInitialized = false
        // Dropping the pending id means an account id set before a re-initialize is not carried
        // into the new setup.
        this.pendingDeviceProfilingAccountId = null

        // Re-initialization should clear any cached auth/client state.
        this.authConfigResult = AuthConfigResult.Empty
        this.recaptchaClientResult = RecaptchaClientFetchResult.Empty
        // A new delegate is built on each initialize, tied to the newly supplied application.
        recaptchaClientDelegate = RecaptchaClientDelegate(application)
    }

    private fun checkSdkInitialized() {
        if (application == null || !::authConfigProvider.isInitialized) {
            throw IllegalStateException("IdentitySDK not initialized")
        }
    }

    override fun sendDeviceProfilingEvent(event: IdentityDeviceProfilingEvent) {
        // Events sent before initDeviceProfiling succeeds are dropped, not queued as account ids
        // are.
        if (application == null || !isDeviceProfilingInitialized) {
            return
        }
        // Delegate exceptions are logged and swallowed, so a failing delegate does not throw back
        // into the caller.
        try {
            alvotiaDelegate.sendEvent(event)
        } catch (exception: Exception) {
            logProvider?.logError(exception, "Alvotia sendEvent failed")
        }
    }

    override fun setDeviceProfilingAccountId(accountId: String) {
        if (application == null) {
            return
        }
        if (!isDeviceProfilingInitialized) {
            // Queued for initDeviceProfiling to pass on once the delegate is set up.
            pendingDeviceProfilingAccountId = accountId
            return
        }
        try {
            alvotiaDelegate.setAccountId(accountId)
        } catch (exception: Exception) {
            logProvider?.logError(exception, "Alvotia setAccountId failed")
        }
    }

    override fun clearDeviceProfilingAccountId() {
        if (application == null) {
            return
        }
        if (!isDeviceProfilingInitialized) {
            // Clearing before setup only forgets the queued id, so nothing is replayed later.
            pendingDeviceProfilingAccountId = null
            return
        }
        try {
            alvotiaDelegate.clearAccountId()
        } catch (exception: Exception) {
            logProvider?.logError(exception, "Alvotia clearAccountId failed")
        }
    }

    private suspend fun ensureRecaptchaClient(): RecaptchaClientFetchResult {
        val result = recaptchaClientResult
        // Only a success short-circuits. After an Error, each call fetches auth config and the
        // client again.
        if (result is RecaptchaClientFetchResult.Success) {
            return result
        }
        fetchRecaptchaClient()
        return recaptchaClientResult
    }

    override suspend fun fetchRecaptchaClient() {
        checkSdkInitialized()
        val authConfig = ensureAuthConfig()
        // Maps the auth config outcome to a client outcome. Success builds a client and Empty
        // stays Empty. An Error with null code and message becomes Error(-1, "Error retrieving
        // auth config").
        recaptchaClientResult = when (authConfig) {
            is AuthConfigResult.Success -> recaptchaClientDelegate.fetchClient(
                authConfig = authConfig,
                logProvider = logProvider
            )
            AuthConfigResult.Empty -> RecaptchaClientFetchResult.Empty
            is AuthConfigResult.Error -> RecaptchaClientFetchResult.Error(
                authConfig.code ?: -1,
                authConfig.message ?: "Error retrieving auth config"
            )
        }
    }

    override suspend fun fetchRecaptchaToken(action: RecaptchaExecutionAction): RecaptchaResult {
        // Everything, including the initialization check, sits inside the try. Failures therefore
        // come back as RecaptchaResult.Error with code -1 and the exception message instead of
        // being thrown.
        try {
            checkSdkInitialized()
            val client = ensureRecaptchaClient()
            if (client is RecaptchaClientFetchResult.Error) {
                return RecaptchaResult.Error(client.code, client.error, null)
            }

            // Reached for Empty, when auth config gave no result.
            if (client !is RecaptchaClientFetchResult.Success) {
                return RecaptchaResult.Empty
            }

            // Uses the auth config stored on the successful client result, not the separately
            // cached field.
            return recaptchaClientDelegate.verifyCaptcha(
                action = action,
                authConfig = client.authConfigResult,
                logProvider = logProvider
            )
        } catch (exception: Exception) {
            return RecaptchaResult.Error(-1, exception.message, null)
        }
    }

    private suspend fun ensureAuthConfig(): AuthConfigResult {
        val result = authConfigResult
        if (result is AuthConfigResult.Success) {
            return result
        }
        // Empty and Error results are not final, so each call asks the provider again until one
        // succeeds.
        authConfigResult = authConfigProvider.getAuthConfig()
        return authConfigResult
    }

    override suspend fun fetchTMXSessionId(): String {
        // This check runs outside any try, so an uninitialized SDK throws IllegalStateException to
        // the caller.
        checkSdkInitialized()
        val applicationContext = application!!.applicationContext
        // The coroutine stays suspended until the continuation passed to SessionIdEndNotifier is
        // resumed, and that resumption supplies the returned session id.
        return suspendCancellableCoroutine { continuation ->
            val orgId = applicationContext.getString(R.string.identity_tmx_org_id)
            val fingerprintUrl = applicationContext.getString(R.string.identity_tmx_fingerprint_url)

            // A new config is built on each call from the resource values and re-initializes the
            // shared TMXProfiling instance before profiling starts.
            val config = TMXConfig()
                .setOrgId(orgId)
                .setContext(applicationContext)
                .setFPServer(fingerprintUrl)
                .disableOption(4L)
            val tmxProfiling = TMXProfiling.getInstance()
            tmxProfiling.init(config)
            tmxProfiling.profile(SessionIdEndNotifier(continuation))
        }
    }

    override suspend fun initDeviceProfiling() {
        checkSdkInitialized()
        // Auth config comes first and may be fetched here. Any non-Success result ends the call
        // silently and leaves profiling off, so a later call can try again.
        val authConfig = ensureAuthConfig() as? AuthConfigResult.Success ?: return
        // Once setup has succeeded, repeat calls do nothing until initialize resets the flag.
        if (isDeviceProfilingInitialized) {
            return
        }
        val config = deviceProfilingConfig ?: return
        // A null, empty or whitespace-only client id counts as missing.
        val clientId = authConfig.alvotiaClientId?.takeIf { it.isNotBlank() }
        if (clientId == null) {
            logProvider?.onInfo(
                "Alvotia client id missing from AuthConfigResult; skipping Alvotia initialization"
            )
            return
        }

        try {
            alvotiaDelegate.initialize(
                application = application!!,
                clientId = clientId,
                config = config
            )
            // Set only after initialize returns. A throwing initialize leaves the flag false and
            // keeps the pending id for a retry.
            isDeviceProfilingInitialized = true
            // Replays the account id queued by setDeviceProfilingAccountId before setup, then
            // empties the slot.
            pendingDeviceProfilingAccountId?.let { accountId ->
                alvotiaDelegate.setAccountId(accountId)
            }
            pendingDeviceProfilingAccountId = null
        } catch (exception: Exception) {
            logProvider?.logError(exception, "Alvotia initialization failed")
        }
    }
}
