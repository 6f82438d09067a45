/*
 * Implements the card repository on top of the driver source, the card endpoint, the orientation
 * API and analytics. Registration fetches the current driver and posts the card under that
 * driver's id. It emits whether the response's meta code is 200, and it turns failures into
 * BasicNetworkException with a title and message that can be shown. Replacement and orientation
 * completion each delegate to a single API call. postEvent sends one tracked event tagged as the
 * payment-card step.
 */
package com.instacart.shopper.marqeta

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.marqeta.activation.MarqetaStepEventEndpoint
import com.instacart.shopper.marqeta.analytics.MarqetaEvent
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.orientation.OrientationIdentifier

import com.instacart.shopper.core.errors.BasicNetworkException
import com.instacart.shopper.log.Codeowner_sharedshopper_marqetaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.BackendError
import com.instacart.shopper.network.extractBackendError

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import retrofit2.HttpException

class MarqetaRepositoryImpl(
    val driverProvider: DriverProvider,
    val marqetaEndpoint: MarqetaEndpoint,
    val analyticApi: ISAnalyticsApi,
    val orientationApi: ISOrientationCompletedRepoApi,
    val serializer: MoshiSerializer,
    val marqetaStepEventEndpoint: MarqetaStepEventEndpoint,
    analyticsBuilderFactory: ISAnalyticsDataBuilderFactoryImpl
) : ISMarqetaRepository {

    /**
     * Stamps completion with the device's current time.
     */
    override fun completeOrientation(): Completable {
        return orientationApi.markOrientationCompleted(OrientationIdentifier.ID_MARQETA, Date())
    }

    override fun postEvent(event: MarqetaEvent) {
        // The event's name becomes the analytics event name. The fixed map tags it as the
        // payment-card step of shopper orientation and adds the event's product flow.
        val dataBuilder = ISAnalyticsDataBuilder(event.name)
        dataBuilder.with(mapOf(
            "application" to "shopper",
            "object" to "orientation",
            "object_state" to "payment_card",
            "product_flow" to event.productFlow
        ))
        analyticApi.track(dataBuilder)
    }

    override fun registerMarqetaCard(cardNumber: String, securityCode: String): ObservableSubscribeOn<Boolean> {
        // The driver is looked up again on each subscription, so the id comes from whoever is
        // current at that time. The subscribeOn at the end runs both the lookup and the request on
        // the IO scheduler.
        return (driverProvider.singleDriver().toObservable()
            .map(ISDriver::id)
            .flatMap { marqetaEndpoint.registerMarqetaCard(it, cardNumber, securityCode) }
            .map { it.meta.code == 200 }
            .onErrorResumeNext { throwable: Throwable ->
                // 422 and 402 responses carry the backend's error title and message in the body
                if (throwable is HttpException) {
                    // Only these two statuses get their body parsed. Any other HTTP status, or a
                    // non-HTTP error such as a timeout, falls through to the generic error at the
                    // end.
                    if (throwable.code() == 422 || throwable.code() == 402) {
                        // With no error body there is nothing to parse, so the generic message is
                        // emitted at once.
                        val errorBody =
                            throwable.response()?.errorBody() ?: return@onErrorResumeNext Observable.error(
                                BasicNetworkException("Something unexpected happened", "Please report this issue to us.")
                            )
                        val team: Team? = Codeowner_sharedshopper_marqetaimpl.CODEOWNER
                        // Uses the code owner's team logger when a team is set, and falls back to
                        // TimberLogger otherwise.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.d(throwable.message())
                        try {
                            // First attempt: read the body as ISResultData and use meta.errorType
                            // as the title and meta.errorMessage as the message. Nulls become
                            // empty strings, so a meta with neither field yields a blank title and
                            // message.
                            val error: ISResultData<*> = serializer.fromJson(errorBody.source(), ISResultData::class.java)
                            val meta = error.meta
                            return@onErrorResumeNext Observable.error(
                                BasicNetworkException(meta.errorType.orEmpty(), meta.errorMessage.orEmpty())
                            )
                        } catch (exception: Exception) {
                            try {
                                // Second attempt, made only when the first parse threw: the result
                                // is used only if it is a BackendError, and otherwise control
                                // reaches the generic error below.
                                val backendError = throwable.extractBackendError(serializer)
                                if (backendError  is BackendError) {
                                    return@onErrorResumeNext Observable.error(
                                        BasicNetworkException(backendError.backendTitle.orEmpty(), backendError.backendMessage.orEmpty())
                                    )
                                }
                            } catch (exception: Exception) {
                                // If the second attempt also throws, the failure is only logged
                                // and the generic error below is still emitted.
                                val errorTeam: Team? = Codeowner_sharedshopper_marqetaimpl.CODEOWNER
                                val errorLogger: Logger =
                                    if (errorTeam != null) teamTimberLoggers[errorTeam]!! else TimberLogger
                                errorLogger.d("Error while de-serializing error content")
                            }
                        }
                    }
                }
                // Reached by every path that did not return above, so these paths hand subscribers
                // a BasicNetworkException with a generic title and message instead of the raw
                // throwable.
                Observable.error(
                    BasicNetworkException("Something unexpected happened", "Please report this issue to us.")
                )
            }.subscribeOn(Schedulers.io())) as ObservableSubscribeOn<Boolean>
    }

    override fun replaceMarqetaCard(): Single<ISResultCompleted> {
        // Returns the endpoint's Single unchanged. Unlike registration, it sets no scheduler and
        // maps no errors, so callers get raw HTTP failures.
        return marqetaEndpoint.replaceMarqetaCard()
    }
}
