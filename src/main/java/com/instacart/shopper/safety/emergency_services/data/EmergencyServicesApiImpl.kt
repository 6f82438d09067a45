/*
 * Sends emergency contact and cancel requests to an endpoint and reports their progress through
 * two behavior relays of ContactStatus. Calling contact or cancel pushes a Unit into a publish
 * relay. The pipeline built in init pairs that Unit with the latest status and drops it while the
 * status is Pending. Otherwise it reads the location, gets an attestation token, posts the
 * request, and emits Pending followed by a success or Error. After a success, a two-second timer
 * puts the relay back to Idle. Both flows share one timer field, and logout disposes the pipelines
 * and the timer.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationRequest
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_emergency_servicesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.security.device_verification.play_integrity.classic.PlayIntegrityDeviceVerifier
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import retrofit2.Response
import java.util.concurrent.TimeUnit

internal class EmergencyServicesApiImpl(
    private val endpoint: EmergencyServicesEndpoint,
    private val locationClient: LocationClient,
    private val deviceVerifier: PlayIntegrityDeviceVerifier,
    private val serializer: MoshiSerializer,
    private val scheduler: Scheduler,
) : EmergencyServicesApi, UserLogoutCallback {

    /**
     * Fixed vendor passed to both post calls and to the EULA fetch.
     */
    private val vendor: Vendor = Vendor.RAPIDSOS

    /**
     * Shared by both success handlers, so starting one reset timer disposes any reset still
     * pending from the other flow.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Publish relays replay nothing, so only triggers sent after the init subscriptions exist are
     * handled.
     */
    private val contactRequests: PublishRelay<Unit> = PublishRelay.create()
    private val cancelRequest: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Starts at Idle, and a new subscriber immediately receives the latest status.
     */
    private val contactStatus: BehaviorRelay<ContactStatus> = BehaviorRelay.createDefault(ContactStatus.Idle)
    private val cancelStatus: BehaviorRelay<ContactStatus> = BehaviorRelay.createDefault(ContactStatus.Idle)

    private val disposable = CompositeDisposable()

    init {
        val team = Codeowner_sharedshopper_safety_emergency_servicesimpl.CODEOWNER

        // Uses the team's logger when a code owner is set, else the plain Timber logger.
        val contactLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // withLatestFrom reads the status at the moment of the trigger. concatMap then runs the
        // triggers that pass the check one after another, never in parallel. Errors escaping the
        // pipeline are only logged and end this subscription, but each request pipeline converts
        // its own errors into Error statuses.
        contactRequests
            .withLatestFrom(contactStatus)
            .concatMap { (_, status) ->
                // A request already in flight is not triggered again
                if (status is ContactStatus.Pending) Observable.empty<ContactStatus>() else triggerContactRequest()
            }
            .observeOn(scheduler)
            .subscribeBy(
                onError = contactLogger::e,
                onNext = contactStatus::accept,
            )
            .addTo(disposable)

        val cancelLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        cancelRequest
            .withLatestFrom(cancelStatus)
            .concatMap { (_, status) ->
                // A request already in flight is not triggered again
                if (status is ContactStatus.Pending) Observable.empty<ContactStatus>() else triggerCancelRequest()
            }
            .observeOn(scheduler)
            .subscribeBy(
                onError = cancelLogger::e,
                onNext = cancelStatus::accept,
            )
            .addTo(disposable)
    }

    /**
     * Location is read first, so Pending is emitted only after the location Single succeeds. The
     * success handler sees each status before it reaches the relay.
     */
    private fun triggerContactRequest(): Observable<ContactStatus> {
        return currentLocation()
            .flatMapObservable(ContactRequestPipeline(this))
            .doOnNext(ContactSuccessHandler(this))
    }

    private fun triggerCancelRequest(): Observable<ContactStatus> {
        return currentLocation()
            .flatMapObservable(CancelRequestPipeline(this))
            .doOnNext(CancelSuccessHandler(this))
    }

    /**
     * Parses the error body as ISResultCompleted and throws when the body is absent or the parse
     * yields null. The pipeline's onErrorReturn turns that throw into an Error status.
     */
    private fun getErrorContent(response: Response<*>) =
        response.errorBody()?.string()
            ?.let { serializer.fromJson(it, ISResultCompleted::class.java) }
            ?: throw IllegalStateException("error data missing")

    /**
     * For latitude 1.5, longitude 2.0 and null accuracy this yields ["1.5", "2.0", "null"]. It
     * yields an empty array when there is no location.
     */
    private fun getProperties(location: ISOptional<Location>): Array<String> {
        val value = location.value ?: return arrayOf()
        return listOf(value.latitude, value.longitude, value.latLonAccuracy).map { it.toString() }.toTypedArray()
    }

    /**
     * Without a location, the request carries only the token. Otherwise latitude and longitude are
     * always sent, while accuracy and altitude stay null when unknown.
     */
    private fun toRequest(location: ISOptional<Location>, token: String): EmergencyContactRequest {
        val value = location.value ?: return EmergencyContactRequest(token)
        return EmergencyContactRequest(
            token,
            value.latitude.toString(),
            value.longitude.toString(),
            value.latLonAccuracy?.toString(),
            value.altitude?.toString(),
        )
    }

    /**
     * Maps a location to a status stream for the contact call: Pending, then Success or Error,
     * with every failure in the chain caught as Error.
     */
    private class ContactRequestPipeline(
        private val impl: EmergencyServicesApiImpl,
    ) : Function<ISOptional<Location>, Observable<ContactStatus>> {

        override fun apply(location: ISOptional<Location>): Observable<ContactStatus> {
            val properties = impl.getProperties(location).copyOf()

            // The attestation token must be obtained before the post, because its token string
            // goes into the request body.
            return impl.deviceVerifier.getAttestationToken()
                .flatMap { token ->
                    impl.endpoint.postEmergencyServicesContact(
                        impl.vendor,
                        impl.toRequest(location, token.token),
                    )
                }
                .map { response ->
                    if (response.isSuccessful) {
                        val body = response.body()
                            ?: impl.serializer.fromJson(response.raw().toString(), ISResultData::class.java)
                        // A null data field or a payload of another type throws here, which ends
                        // up as an Error status.
                        val data = body.data!! as EmergencyContactResponse
                        ContactStatus.Success(
                            data.title,
                            data.description,
                        )
                    } else {
                        val error = impl.getErrorContent(response).meta
                        // When errorTitle is null, errorType is used as the title.
                        ContactStatus.Error(title = error.errorTitle ?: error.errorType, description = error.errorMessage)
                    }
                }
                .let {
                    // concat subscribes to the network call only after Pending has been emitted,
                    // so observers always see Pending first.
                    val loading = Observable.wrap(Observable.just<ContactStatus>(ContactStatus.Pending))
                    Observable.concat(loading, it.toObservable())
                }
                .onErrorReturn { ContactStatus.Error(throwable = it) }
        }
    }

    /**
     * Same flow as the contact pipeline, but it posts to the cancel endpoint and reports
     * CancelSuccess.
     */
    internal class CancelRequestPipeline(
        private val impl: EmergencyServicesApiImpl,
    ) : Function<ISOptional<Location>, Observable<ContactStatus>> {

        override fun apply(location: ISOptional<Location>): Observable<ContactStatus> {
            val properties = impl.getProperties(location).copyOf()

            return impl.deviceVerifier.getAttestationToken()
                .flatMap { token ->
                    impl.endpoint.postEmergencyServicesCancel(
                        impl.vendor,
                        impl.toRequest(location, token.token),
                    )
                }
                .map { response ->
                    if (response.isSuccessful) {
                        val body = response.body()
                            ?: impl.serializer.fromJson(response.raw().toString(), ISResultData::class.java)
                        val data = body.data!! as EmergencyContactResponse
                        ContactStatus.CancelSuccess(data.title, data.description)
                    } else {
                        val error = impl.getErrorContent(response).meta
                        ContactStatus.Error(title = error.errorTitle ?: error.errorType, description = error.errorMessage)
                    }
                }
                .let {
                    val loading = Observable.wrap(Observable.just<ContactStatus>(ContactStatus.Pending))
                    Observable.concat(loading, it.toObservable())
                }
                .onErrorReturn { ContactStatus.Error(throwable = it) }
        }
    }

    /**
     * Acts only on Success. It replaces any running timer with a new one that sets the contact
     * status back to Idle after two seconds on the injected scheduler.
     */
    private class ContactSuccessHandler(
        private val impl: EmergencyServicesApiImpl,
    ) : Consumer<ContactStatus> {

        override fun accept(input: ContactStatus) {
            if (input !is ContactStatus.Success) {
                return
            }
            impl.clearTimer()
            val team = Codeowner_sharedshopper_safety_emergency_servicesimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Back to idle two seconds after a successful contact
            impl.timerDisposable =
                Single.timer(2, TimeUnit.SECONDS, impl.scheduler)
                    .doAfterTerminate { impl.clearTimer() }
                    .subscribeBy(
                        onError = logger::e,
                        onSuccess = {
                            impl.contactStatus.accept(ContactStatus.Idle)
                        },
                    )
        }
    }

    /**
     * Acts only on CancelSuccess, and resets the cancel status rather than the contact status.
     */
    internal class CancelSuccessHandler(
        private val impl: EmergencyServicesApiImpl,
    ) : Consumer<ContactStatus> {

        override fun accept(input: ContactStatus) {
            if (input !is ContactStatus.CancelSuccess) {
                return
            }

            impl.clearTimer()
            val team = Codeowner_sharedshopper_safety_emergency_servicesimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Back to idle two seconds after a successful cancel
            impl.timerDisposable =
                Single.timer(2, TimeUnit.SECONDS, impl.scheduler)
                    .doAfterTerminate { impl.clearTimer() }
                    .subscribeBy(
                        onError = logger::e,
                        onSuccess = {
                            impl.cancelStatus.accept(ContactStatus.Idle)
                        },
                    )
        }
    }

    /**
     * Safe to call repeatedly; a null field is skipped.
     */
    private fun clearTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * A disposed CompositeDisposable cannot be reused, so this instance stops handling contact and
     * cancel triggers for good.
     */
    override fun dispose() {
        disposable.dispose()
        clearTimer()
    }

    /**
     * The trigger is sent before the relay is returned. A caller subscribing afterward first gets
     * whatever status is current at that moment.
     */
    override fun contact(): BehaviorRelay<ContactStatus> {
        contactRequests.accept(Unit)
        return contactStatus
    }

    override fun cancel(): BehaviorRelay<ContactStatus> {
        cancelRequest.accept(Unit)
        return cancelStatus
    }

    /**
     * Logout tears down the same resources as dispose.
     */
    override fun logout() {
        dispose()
    }

    /**
     * defer makes each retry call the endpoint again instead of resubscribing to one stored
     * Single. A null data field throws after the retries have succeeded.
     */
    override fun getContent(): Single<EmergencyContactContent> {
        return Single.defer { endpoint.getEmergencyServicesContent() }
            .retryExponential(scheduler = scheduler)
            .map { it.data!! }
    }

    /**
     * No retry here; dataOrError converts the result to data or to an error.
     */
    override fun getEulaContent(): Single<EulaContent> {
        return endpoint.getEulaContent(vendor)
            .map { it.dataOrError() }
    }

    /**
     * Accepts a cached fix up to one hour (3,600,000 ms) old. A location failure becomes an empty
     * optional, so requests still go out with only the token.
     */
    fun currentLocation(): Single<ISOptional<Location>> {
        val locationRequest = LocationRequest(
            staleMillis = TimeUnit.HOURS.toMillis(1),
        )
        return locationClient.currentLocation(locationRequest)
            .map { ISOptional(it) }
            .onErrorReturnItem(ISOptional<Location>(null))
    }
}
