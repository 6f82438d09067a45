/*
 * Fetches the status of one safety incident and keeps re-requesting it on a timer.
 * latestIncidentStatus runs getIncidentStatus as a coroutine on the injected dispatcher and
 * combines its result with the current device location and the true-time clock into an Active
 * result. A not-found error that carries a title becomes NoIncident, and every other error is
 * logged and passed downstream. getIncidentStatus turns the protocol response into
 * SafetyAlertData, drops entries it cannot map, and throws IllegalArgumentException when a
 * required field is absent or ends up empty. The finished chain is handed to poll with a 30-second
 * interval on the io scheduler.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.ext.poll
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_alertimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.NotFoundException
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentStatusRequest
import instacart.fulfillment.public_apis.safety_alerts.v1.MapAnnotation as ProtoMapAnnotation
import instacart.fulfillment.public_apis.safety_alerts.v1.Section
import instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import com.instacart.shopper.common.ISOptional
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds the RPC client, the location source and the clock. The coroutine dispatcher is used only
 * to run the suspend RPC inside an Rx Single.
 */
class SafetyAlertApiImpl(
    private val rpcEndpoint: SafetyIncidentsServiceApi,
    private val locationApi: LocationClient,
    private val trueTime: ISTrueTimeImpl,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Passed only to poll, so the 30-second timing runs on the shared io thread pool rather than
     * on the dispatcher.
     */
    private val scheduler: Scheduler = Schedulers.io()

    /**
     * Each Active emission pairs the server data with the location and time read in the same
     * round, so those two values are current for that response. Location may be null when the
     * optional is empty.
     */
    fun latestIncidentStatus(
        incidentTrackingId: String
    ): Observable<UserIncidentData> {
        // Defer builds a new zip for each subscription, so every resubscription issues a fresh RPC
        // and location request instead of reusing an earlier result.
        return Single.defer {
            Single.zip(
                rxSingle(dispatcher) {
                    // rxSingle turns an exception thrown here, including the mapping errors in
                    // getIncidentStatus, into this Single's error.
                    getIncidentStatus(incidentTrackingId)
                },
                locationApi.currentLocationOptional(),
                BiFunction<SafetyAlertData, ISOptional<Location>, UserIncidentData> { data, location ->
                    UserIncidentData.Active(
                        serverData = data,
                        currentLocation = location.value,
                        currentTime = trueTime.safeNow()
                    )
                }
            )
        }
            .onErrorResumeNext {
                // Only a NotFoundException whose error has a non-null title counts as no incident,
                // and that title is carried by NoIncident. A not-found error without a title stays
                // an error. The doOnError below comes after this step, so recovered not-found
                // results are never logged.
                if (
                    it is NotFoundException &&
                    it.error?.title != null
                ) {
                    Single.just(
                        UserIncidentData.NoIncident(
                            title = it.error!!.title!!
                        )
                    )
                }
                else Single.error(it)
            }
            .doOnError {
                // Team-specific logger when the code owner is registered, the shared one otherwise
                val team = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("safety-alert").w(it, "Unable to retrieve latest safety alert for ID: $incidentTrackingId")
            }
            .poll(
                interval = 30L,
                unit = TimeUnit.SECONDS,
                scheduler = scheduler
            ) { it is UserIncidentData.NoIncident }
    }

    private suspend fun getIncidentStatus(
        incidentTrackingId: String
    ): SafetyAlertData {
        // Throws straight out of this suspend function on failure. No retry or fallback happens at
        // this level.
        val data = rpcEndpoint.GetIncidentStatus(
            request = GetIncidentStatusRequest(
                incident_tracking_id = incidentTrackingId
            )
        )

        // Title, tracking ID and button text are copied unchanged, while incident_time,
        // map_annotations and sections must be present and non-empty after filtering, or the whole
        // call fails.
        return SafetyAlertData(
            title = data.title,
            incidentTrackingId = data.incident_tracking_id,
            incidentTime = data.incident_time?.let { Date.from(it) }
                ?: throw IllegalArgumentException("Missing field: incident_time"),
            mapAnnotations = data
                .map_annotations
                .map {
                    // An annotation with no location, or with a location type outside the four
                    // listed, maps to null and is removed by filterNotNull. Example: three
                    // annotations, one lacking a location and one of an unknown type, leave one
                    // MapAnnotation. If none survive, ifEmpty throws even though the response
                    // listed some.
                    val location = it.location ?: return@map null
                    MapAnnotation(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        locationType = when (it.location_type) {
                            ProtoMapAnnotation.LocationType.LOCATION_TYPE_INCIDENT -> LocationType.INCIDENT
                            ProtoMapAnnotation.LocationType.LOCATION_TYPE_WAREHOUSE -> LocationType.WAREHOUSE
                            ProtoMapAnnotation.LocationType.LOCATION_TYPE_RESIDENTIAL -> LocationType.RESIDENTIAL
                            ProtoMapAnnotation.LocationType.LOCATION_TYPE_BUSINESS -> LocationType.BUSINESS
                            else -> return@map null
                        },
                        title = it.title,
                        logoUrl = it.logo_url
                    )
                }
                .filterNotNull()
                .ifEmpty { throw IllegalArgumentException("Missing field: map_annotations") },
            sections = data
                .sections
                .map {
                     // Unrecognised section types return null and are silently dropped. Only the
                     // three known types become SafetyAlertSection values.
                     when (it.type) {
                        Section.SectionType.SECTION_TYPE_ALERT_INFO -> {
                            SafetyAlertSection.AlertInfo(
                                title = it.title,
                                description = it.description,
                                action = it.action?.let { action ->
                                    Action(
                                        title = action.title,
                                        url = action.url
                                    )
                                }
                            )
                        }
                        // Unlike the other types, a listed-items section with no bullet_points
                        // items throws, so a single malformed section fails the entire response.
                        Section.SectionType.SECTION_TYPE_LISTED_ITEMS -> {
                            SafetyAlertSection.ListedItems(
                                title = it.title,
                                items = it.bullet_points?.items ?: throw IllegalArgumentException("Missing field: section[].bullet_points.items"),
                                action = it.action?.let { action ->
                                    Action(
                                        title = action.title,
                                        url = action.url
                                    )
                                }
                            )
                        }
                        Section.SectionType.SECTION_TYPE_CONTENT -> {
                            SafetyAlertSection.Content(
                                title = it.title,
                                description = it.description,
                                action = it.action?.let { action ->
                                    Action(
                                        title = action.title,
                                        url = action.url
                                    )
                                }
                            )
                        }
                        else -> null
                    }
                }
                .filterNotNull()
                .ifEmpty { throw IllegalArgumentException("Missing field: sections") },
            primaryButtonText = data.primary_button_text
        )
    }
}
