/*
 * Registers the device's FCM push token with Twilio Voice, unregisters it, and places outgoing
 * calls. registerAsync, startCall and unregister each first get a Twilio access token: one cached
 * in preferences is reused if it was stored under 12 hours ago, otherwise one is fetched from the
 * endpoint and cached with the current true time. The stored "fcm_token" marks a completed
 * registration: registerAsync skips a token equal to it, and unregister requires it and removes
 * it. Registration and unregistration share registrationDisposable, so starting unregister cancels
 * a registration's pending FCM token fetch.
 */
package com.instacart.shopper.voip

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.log.Codeowner_sharedshopper_voipimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.twilio.voice.ConnectOptions
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Also a DaggerGraphCallback, so onDestroyGraph can cancel a registration still in progress.
 */
class VoIPCallRepoImpl(
    private val context: ContextThemeWrapper,
    private val preferences: VoIPCallPreferencesWrapper,
    private val endpoint: VoIPCallEndpoint,
    private val callManager: VoIPCallManagerImpl,
    private val twilio: TwilioWrapperImpl,
    private val firebase: FirebaseMessaging,
    private val driverProvider: DriverProvider
) : VoIPCallRepo, DaggerGraphCallback {

    /**
     * Holds the whole registerAsync chain so it can be replaced on a repeat call and cancelled on
     * graph teardown.
     */
    private var registerDisposable: Disposable? = null

    /**
     * The FCM token fetch subscription of the latest register or unregister chain; Volatile so an
     * assignment made in one chain's doOnSubscribe is seen by the other.
     */
    @Volatile
    private var registrationDisposable: Disposable? = null

    // Team logger of the VoIP code owner, falling back to the shared Timber logger.
    private val logger: Logger
        get() {
            val team = Codeowner_sharedshopper_voipimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun handleMessage(data: Map<String, String>): Boolean {
        // Returns the Twilio SDK's verdict on whether the push data is a Voice message; call
        // invites go to callManager.messageListener.
        return Voice.handleMessage(context, data, callManager.messageListener)
    }

    override fun onDestroyGraph() {
        registerDisposable?.dispose()
    }

    override fun registerAsync() {
        // Disposing the previous chain first means a second call restarts registration instead of
        // running two side by side.
        registerDisposable?.dispose()
        // Filtering the driver gives a Maybe: a driver that is not wifi-only completes empty, and
        // nothing is registered.
        registerDisposable = driverProvider.singleDriver()
            .filter(ISDriver::isWifiOnly)
            .flatMapCompletable {
                // The Firebase Task is wrapped in a Single; a failed task without an exception is
                // reported as CancellationException, and tryOnError avoids the global error
                // handler after disposal. The token then passes on only if it differs from the
                // stored "fcm_token".
                Single.create<String> { emitter ->
                    firebase.token.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            emitter.onSuccess(task.result)
                        } else {
                            emitter.tryOnError(task.exception ?: CancellationException())
                        }
                    }
                }
                    .doOnSubscribe { registrationDisposable?.dispose(); registrationDisposable = it }
                    .filter { it != preferences.preferences.getString("fcm_token", null) }
                    .flatMapSingle { fcmToken ->
                        Single.defer {
                            // A cached access token is reused for up to 12 hours.
                            val now = preferences.trueTime.safeNow().time
                            // A missing "created_at" defaults to now and so counts as fresh; the
                            // access token read then decides, and if none is stored a new one is
                            // fetched.
                            val createdAt = preferences.preferences.getLong("created_at", now)
                            // With now = 100,000,000 ms, earliestValid = 100,000,000 − 43,200,000
                            // = 56,800,000; a created_at of 50,000,000 is older, so a new token is
                            // fetched.
                            val earliestValid = now - TimeUnit.HOURS.toMillis(12)
                            val accessToken = if (createdAt < earliestValid) null
                            else preferences.preferences.getString("access_token", null)
                            if (accessToken != null) {
                                Single.just(accessToken)
                            } else {
                                // A response without data throws on the non-null assertion, which
                                // fails this Single like any other error.
                                endpoint.getVoIPToken()
                                    .map { it.data!!.token }
                                    .doOnSuccess {
                                        // Token and timestamp are written together, so the 12-hour
                                        // window counts from the moment of fetching.
                                        preferences.preferences.edit {
                                            putString("access_token", it)
                                            putLong(
                                                "created_at",
                                                preferences.trueTime.safeNow().time
                                            )
                                        }
                                    }
                            }
                        }.map { accessToken -> accessToken to fcmToken }
                    }
                    .flatMapCompletable { (accessToken, fcmToken) ->
                        Completable.create { emitter ->
                            Voice.register(
                                accessToken,
                                Voice.RegistrationChannel.FCM,
                                fcmToken,
                                object : RegistrationListener {
                                    // IO errors are logged only at debug level and everything else
                                    // at error level.
                                    override fun onError(
                                        error: RegistrationException,
                                        accessToken: String,
                                        fcmToken: String
                                    ) {
                                        logger.log(
                                            if (error.isIOError()) Logger.Level.DEBUG else Logger.Level.ERROR,
                                            error,
                                            "Failed to register Twilio."
                                        )
                                        // The failure goes to retryExponential with retryCount 3.
                                        // If it still fails, it is logged and turned into
                                        // completion by onErrorComplete, so the outer subscribeBy
                                        // sees only errors from the driver lookup.
                                        emitter.tryOnError(error)
                                    }

                                    override fun onRegistered(
                                        accessToken: String,
                                        fcmToken: String
                                    ) {
                                        logger.d("Twilio registered successfully.")
                                        // The FCM token is saved only after Twilio confirms it. A
                                        // failed registration is therefore tried again on the next
                                        // registerAsync, while a successful one is filtered out.
                                        preferences.preferences.edit {
                                            putString(
                                                "fcm_token",
                                                fcmToken
                                            )
                                        }
                                        emitter.onComplete()
                                    }
                                }
                            )
                        }
                    }
                    .retryExponential(retryCount = 3)
                    .doOnError(logger::e)
                    .onErrorComplete()
            }
            .subscribeBy(onError = logger::e)
    }

    /**
     * Nothing runs until the Completable is subscribed; the token cache is read at that time
     * because of Single.defer.
     */
    override fun startCall(orderDeliveryId: Long, target: VoiceCallTarget): Completable {
        return Single.defer {
            val now = preferences.trueTime.safeNow().time
            // Uses the same 12-hour cache rule as registration and writes the same keys, so a
            // token fetched here is reused by registerAsync and unregister.
            val createdAt = preferences.preferences.getLong("created_at", now)
            val earliestValid = now - TimeUnit.HOURS.toMillis(12)
            val accessToken = if (createdAt < earliestValid) null
            else preferences.preferences.getString("access_token", null)
            if (accessToken != null) {
                Single.just(accessToken)
            } else {
                endpoint.getVoIPToken()
                    .map { it.data!!.token }
                    .doOnSuccess {
                        preferences.preferences.edit {
                            putString(
                                "access_token",
                                it
                            )
                            putLong(
                                "created_at",
                                preferences.trueTime.safeNow().time
                            )
                        }
                    }
            }
        }.flatMapCompletable { accessToken ->
            Completable.fromAction {
                // The connected Call is kept in callManager.currentCall and its events go to
                // callManager.callListener. The order id is passed as a string because the connect
                // params map holds only strings.
                callManager.currentCall = Voice.connect(
                    callManager.context,
                    ConnectOptions.Builder(accessToken)
                        .params(
                            mapOf(
                                "order_delivery_id" to orderDeliveryId.toString(),
                                "to" to target.id
                            )
                        )
                        .build(),
                    callManager.callListener
                )
            }
        }
    }

    /**
     * Unregisters the FCM token Firebase reports now, and proceeds only while some "fcm_token" is
     * stored; otherwise it completes at once. Subscribing disposes and clears
     * registrationDisposable, so a registration's pending token fetch is cancelled.
     */
    override fun unregister(): Completable {
        return Single.create<String> { emitter ->
            firebase.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result)
                } else {
                    emitter.tryOnError(task.exception ?: CancellationException())
                }
            }
        }
            .doOnSubscribe { registrationDisposable?.dispose();registrationDisposable = null }
            .filter { preferences.preferences.getString("fcm_token", null) != null }
            .flatMapSingle { fcmToken ->
                Single.defer {
                    // Same cached-token lookup as in registration; the access token sent to Twilio
                    // comes from here, not from the register call.
                    val now = preferences.trueTime.safeNow().time
                    val createdAt = preferences.preferences.getLong("created_at", now)
                    val earliestValid = now - TimeUnit.HOURS.toMillis(12)
                    val accessToken = if (createdAt < earliestValid) null
                    else preferences.preferences.getString("access_token", null)

                    if (accessToken != null) {
                        Single.just(accessToken)
                    } else {
                        endpoint.getVoIPToken()
                            .map { it.data!!.token }
                            .doOnSuccess {
                                preferences.preferences.edit {
                                    putString(
                                        "access_token",
                                        it
                                    )
                                    putLong(
                                        "created_at",
                                        preferences.trueTime.safeNow().time
                                    )
                                }
                            }
                    }
                }.map { accessToken -> accessToken to fcmToken }
            }
            .flatMapCompletable { (accessToken, fcmToken) ->
                Completable.create { emitter ->
                    Voice.unregister(
                        accessToken,
                        Voice.RegistrationChannel.FCM,
                        fcmToken,
                        object : UnregistrationListener {
                            override fun onError(
                                error: RegistrationException,
                                accessToken: String,
                                fcmToken: String
                            ) {
                                // As with registration, IO errors are logged at debug level and
                                // other errors at error level.
                                logger.log(
                                    if (error.isIOError()) Logger.Level.DEBUG else Logger.Level.ERROR,
                                     error,
                                    "Failed to unregister Twilio."
                                )
                                // The failure goes to retryExponential with retryCount 3 before it
                                // is logged and swallowed.
                                emitter.tryOnError(error)
                            }

                            override fun onUnregistered(accessToken: String, fcmToken: String) {
                                logger.d("Twilio unregistered successfully.")
                                // Removing the stored FCM token lets the next registerAsync
                                // register again, even if Firebase returns the same token.
                                preferences.preferences
                                    .edit { remove("fcm_token") }
                                emitter.onComplete()
                            }
                        }
                    )
                }
            }
            .retryExponential(retryCount = 3)
            .doFinally {
                // doFinally runs on success, on final error and on disposal, so the cached access
                // token is always dropped and the next operation fetches a new one.
                // onErrorComplete after it means the returned Completable never signals an error
                // to the caller.
                preferences.preferences.edit {
                    remove("access_token")
                    remove("created_at")
                }
            }
            .doOnError(logger::e)
            .onErrorComplete()
    }
}
