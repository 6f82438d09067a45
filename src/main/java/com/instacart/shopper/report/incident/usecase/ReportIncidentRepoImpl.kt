/*
 * Fetches the incident report form and submits incident data through the feedback endpoint,
 * subscribing to each call on the injected IO scheduler. Both methods unwrap the result's data and
 * complete empty when it is null.
 */
package com.instacart.shopper.report.incident.usecase

import com.instacart.shopper.report.incident.models.IncidentData
import com.instacart.shopper.report.incident.models.ReportIncidentFormResponse
import com.instacart.shopper.report.incident.models.SubmitIncidentResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

class ReportIncidentRepoImpl internal constructor(
    private val ioScheduler: Scheduler,
    private val endpoint: ShopperFeedbackEndpoint
) {
    /**
     * The report form; a response with null data completes without emitting, like [submit].
     */
    fun getForm(): Observable<ReportIncidentFormResponse> {
        // Subscription to the endpoint stream happens on ioScheduler.
        return endpoint.reportIncidentForm()
            .flatMapMaybe { result -> result.data?.let { Maybe.just(it) } ?: Maybe.empty() }
            .toObservable()
            .subscribeOn(ioScheduler)
    }

    fun submit(data: IncidentData): Observable<String> {
        // Emits only the response's message; when the Maybe is empty, the Observable completes
        // with no items.
        return endpoint.submitIncident(data)
            .flatMapMaybe { result -> result.data?.let { Maybe.just(it) } ?: Maybe.empty() }
            .map(SubmitIncidentResponse::message)
            .toObservable()
            .subscribeOn(ioScheduler)
    }
}
