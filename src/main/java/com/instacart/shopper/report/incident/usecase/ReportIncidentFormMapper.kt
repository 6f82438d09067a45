/*
 * Turns a network result into a Maybe of the report form, for use as an Rx mapping function.
 */
package com.instacart.shopper.report.incident.usecase

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.report.incident.models.ReportIncidentFormResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal class ReportIncidentFormMapper : Function<ISResultData<*>, Maybe<ReportIncidentFormResponse>> {
    override fun apply(result: ISResultData<*>): Maybe<ReportIncidentFormResponse> {
        // Null data gives an empty Maybe, so the stream completes without emitting; non-null data
        // must be a ReportIncidentFormResponse for the cast to succeed.
        return (result.data as ReportIncidentFormResponse?)?.let { Maybe.just(it) } ?: Maybe.empty()
    }
}
