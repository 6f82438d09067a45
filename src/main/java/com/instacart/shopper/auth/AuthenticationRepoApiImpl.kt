/*
 * Holds the shopper's sign-in flows over the auth, auth service and user endpoints and the token
 * store. authenticate gets a device attestation token unless a toggle turns that off, posts the
 * credentials and parses the reply into an AuthenticationResult. setAuthenticationTokens then
 * stores the tokens and marks the login state, or revokes and clears them when given null. Both
 * token setters end in onTokenSet, which fetches the Firebase push token and registers it with the
 * server while logged in. Refresh, account creation, auth configuration and app features use small
 * RxJava function classes that take this instance.
 */
package com.instacart.shopper.auth

import com.google.firebase.messaging.FirebaseMessaging
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.account.ISAccount
import com.instacart.shopper.data.account.ISAccountError
import com.instacart.shopper.data.account.ISAppFeatures
import com.instacart.shopper.data.auth.AccessToken
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.identity.IdentityEventService
import com.instacart.shopper.log.Codeowner_sharedshopper_authimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.utils.LoginState
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.security.device_verification.AttestationTokenResponse
import com.instacart.shopper.security.device_verification.EMPTY_TOKEN_RESPONSE
import com.instacart.shopper.security.device_verification.play_integrity.classic.PlayIntegrityDeviceVerifier
import com.squareup.moshi.Moshi
import com.telvaren.mvi.ISLce
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Named
import retrofit2.HttpException

class AuthenticationRepoApiImpl(
    val authEndpoint: AuthEndpoint,
    @Named("auth_micro_service") val authServiceEndpoint: AuthEndpoint,
    val userEndpoint: UserEndpoint,
    val configuration: ShoppingConfiguration,
    val deviceVerifier: PlayIntegrityDeviceVerifier,
    val tokenStore: TokenStore,
    val loginState: LoginState,
    val firebaseMessaging: Lazy<FirebaseMessaging>,
    val moshi: Moshi,
    val ahoy: Ahoy,
    val identityEventService: IdentityEventService,
    val authRoulette: AuthRouletteImpl,
    val rouletteApi: RouletteApi,
    val trueTime: ISTrueTimeImpl,
    val computationScheduler: Scheduler,
    ) {

    // Last four characters of longer values; shorter ones are returned as is
    private fun getLastFour(value: String?): String? = value?.let {
        if(it.length <= 4) it
        else it.substring(it.length-4, it.length)
    }
    /**
     * The Single fails with AuthenticationException when the server sends an error message or no
     * access token. Identity events record a pending auth on success and a denial on any failure,
     * attestation failures included.
     */
    fun authenticate(params: Map<String, String>, context: AuthIdentityContext): Single<AuthenticationResult> {
        val attestationToken: Single<out AttestationTokenResponse> =
            if(authRoulette.client.evaluate(FeatureToggle("shopper_platform_disable_request_assertion_android"))) {
                Single.just(EMPTY_TOKEN_RESPONSE)
            } else {
                deviceVerifier.getAttestationToken()
            }

        // Attestation runs first and its token params are added to the caller's params; on a key
        // clash, the token params win.
        return attestationToken
            .flatMap { response ->
                authServiceEndpoint
                    .authenticate(params + response.tokenParams())
            }
            .map { response ->
            // Falls back to the error body when the response has no body
            val body: ISAuthenticateResult = response.body() ?: run {
                // A reply that is not a 2xx has no body, so the error body is parsed with Moshi. A
                // missing error body, or one that parses to null, gives an empty result, which
                // ends in "Login failed" below. Malformed JSON makes fromJson throw, which fails
                // the Single.
                val error = response.errorBody()?.string()

                val moshiAdapter = moshi.adapter(ISAuthenticateResult::class.java)
                error?.let { moshiAdapter.fromJson(it) } ?: ISAuthenticateResult()
            }

            val errMsg = body.meta?.errorMessage

            // An error message wins even when an access token is also present.
            if (errMsg.isNotEmptyNorNull()) {
                throw AuthenticationException(errMsg.orEmpty())
            } else if (body.accessToken != null) {
                // The expiry is absolute milliseconds on the true-time clock: with now at
                // 1,000,000 and expiresInSeconds at 3600, it is 1,000,000 + 3,600,000 = 4,600,000.
                // With no expiresInSeconds it is Long.MAX_VALUE.
                val expiration = body.expiresInSeconds?.let { expiresInSeconds ->
                    trueTime.safeNow().time + (expiresInSeconds * 1000L)
                } ?: Long.MAX_VALUE

                return@map AuthenticationResult(body.accessToken, expiration, body.refreshToken)
            } else {
                throw AuthenticationException("Login failed")
            }
        }.doOnSuccess {
            identityEventService.setPendingAuth(
                context.phoneNumber.orEmpty(),
                context.isLogin
            )
        }.doOnError {
            identityEventService.trackAuthDenied(
                context.phoneNumber.orEmpty(),
                context.isLogin
            )
        }
    }

    /**
     * Does nothing when logged out. The token fetch is asynchronous, and only a successful fetch
     * reaches the listener.
     */
    fun onTokenSet() {
        if (tokenStore.isLoggedIn()) {
            firebaseMessaging.get().token.addOnSuccessListener(
                { newDeviceToken ->
                    if (newDeviceToken.isNotEmptyNorNull()) {
                        sendPushTokenToServer(newDeviceToken)
                    } else {
                        val team = Codeowner_sharedshopper_authimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger.Companion
                        logger.w("Invalid device token, is empty or null=${newDeviceToken}")
                    }
                }
            )
        }
    }

    /**
     * The registration runs on the io scheduler and is not returned, so callers cannot wait for
     * it. The device token is saved locally only after the server completes, so a failed call
     * leaves the old token stored.
     */
    fun sendPushTokenToServer(newDeviceToken: String) {
        val oldDeviceToken = configuration.readDeviceToken()

        val team = Codeowner_sharedshopper_authimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger.Companion
        // Only the last four characters of each token reach the log.
        logger.d("sendPushTokenToServer old=${getLastFour(oldDeviceToken)}, new=${getLastFour(newDeviceToken)}")
        userEndpoint.createShopperDevice(
            mapOf(
                "device_token" to newDeviceToken,
                "device_type" to "android"
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { t ->
                    if (!(t is HttpException && t.code() == 402)) {
                        // Errors with HTTP 402 are not logged; all other errors are.
                        logger.w("registerDeviceToken onError ${t.localizedMessage}")
                    }
                },
                onComplete = { configuration.saveDeviceToken(newDeviceToken) }
            )
    }


    /**
     * Stores the tokens from [result], or revokes and clears the stored tokens when it is null
     */
    fun setAuthenticationTokens(result: AuthenticationResult?) {
        if (result != null) {
            val refreshToken = result.refreshToken
            tokenStore.refreshToken = if (refreshToken != null) AccessToken(refreshToken, "Bearer") else null

            // The access token is stamped with the current true time and carries the absolute
            // expiry computed in authenticate or in the refresh consumer.
            tokenStore.token = AccessToken(
                trueTime.safeNow().time,
                result.token,
                result.expiresAtMillis,
                "Bearer",
            )

            // Login state and analytics are updated only after both tokens are stored.
            loginState.setLoggedIn(true)
            ahoy.onLogin()
        } else {
            val params = mutableMapOf<String, String>(
                "client_id" to "YOUR_CLIENT_ID",
                "client_secret" to "YOUR_CLIENT_SECRET"
            )
            // Both tokens are read before they are cleared below; token!! throws when no access
            // token is stored.
            val token = tokenStore.token
            val refreshToken = tokenStore.refreshToken
            // With a refresh token, the refresh token is revoked through the auth service;
            // otherwise the access token is revoked through the main auth endpoint. In both cases
            // the stored access token's string form is the second argument.
            if (refreshToken != null) {
                params["token"] = refreshToken.token
                val team = Codeowner_sharedshopper_authimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger.Companion
                // The revoke is fire-and-forget: failures are only logged, and the local tokens
                // are cleared without waiting for it.
                authServiceEndpoint.revoke(
                    params,
                    token!!.toString()
                ).subscribeBy(onError = {
                    logger.e(it)
                })
            } else {
                params["token"] = token!!.token
                val team = Codeowner_sharedshopper_authimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger.Companion
                authEndpoint
                    .revoke(
                        params,
                        token.toString()
                    )
                    .subscribeBy(onError = {
                        logger.e(it)
                    })
            }
            tokenStore.refreshToken = null
            tokenStore.token = null

            loginState.setLoggedIn(false)
        }
        // Runs in both branches; onTokenSet registers nothing unless the token store reports a
        // logged-in user.
        onTokenSet()
    }

    /**
     * A null token is passed on as a null AccessToken, while the refresh token goes to the store
     * as a plain string. Analytics login and push registration follow, as in
     * setAuthenticationTokens.
     */
    fun setPartnerPickerCredentials(token: String?, refreshToken: String?) {
        val authToken = if (token != null) AccessToken(token, "Bearer") else null
        tokenStore.setPartnerPickerCredentials(authToken, refreshToken)
        ahoy.onLogin()

        onTokenSet()
    }

    /**
     * Exchanges the stored refresh token for a new access token and stores the result.
     */
    fun refreshAccessToken(): Single<Response<ISAuthenticateResult>> =
        Single.defer(RefreshAuthenticationSupplier(this))
            .doOnSuccess(RefreshAccessTokenConsumer(this))

    /**
     * Creates the account; the result holds the server's validation errors or signup blocker.
     */
    fun createAccount(account: ISAccount): Single<ISAccountError> =
        userEndpoint.createAccount(account).map(AccountErrorMapper)

    /**
     * Deferred, so the experiment check and the request run on each subscription and not when this
     * method is called.
     */
    fun getRecaptchaConfig(): Single<AuthConfigResult> = Single.defer(AuthConfigurationSupplier(this))

    /**
     * The app features that the /we endpoint returns, as one content item. A failed call fails the
     * stream, so that callers can retry it.
     */
    fun getWe(): Observable<ISLce<ISAppFeatures>> =
        userEndpoint.getWe()
            .map<ISLce<ISAppFeatures>> { ISLce.Content(it.data!!) }
            .toObservable()
}
