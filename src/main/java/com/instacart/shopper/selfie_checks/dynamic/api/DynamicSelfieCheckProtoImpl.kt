/*
 * Asks the selfie-check service whether a trigger requires a selfie check, and turns the protobuf
 * response into a parcelable DynamicSelfieCheckResult. getTriggerSelfieCheck builds the request
 * inside a lazy rxSingle on the injected dispatcher. It maps the optional check_details into
 * consent and session data, then wraps the call in retryExponential. It finally records a success
 * or failure analytics event keyed by the requested report id. Nothing runs until the returned
 * Single is subscribed, and each subscription sends a new request.
 */
package com.instacart.shopper.selfie_checks.dynamic.api

import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieGetTriggerSelfieCheckEvent
import com.instacart.shopper.analytics.structured.StructuredGetTriggerSelfieAction
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.selfie_checks.dynamic.DynamicSelfieTrigger
import com.instacart.shopper.selfie_checks.dynamic.analytics.DynamicSelfieCheckAnalyticsImpl
import com.instacart.shopper.selfie_checks.dynamic.analytics.normalized
import instacart.fulfillment.public_apis.selfie_check.v2.GetTriggerSelfieCheckRequest
import instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class DynamicSelfieCheckProtoImpl(
    val selfieCheckServiceApi: SelfieCheckServiceApi,
    val analytics: DynamicSelfieCheckAnalyticsImpl,
    val ioCoroutineDispatcher: CoroutineDispatcher,
) {
    fun getTriggerSelfieCheck(trigger: DynamicSelfieTrigger): Single<DynamicSelfieCheckResult> {
        // A Received trigger forwards its report id, and a Recovery trigger sends an empty one.
        // Both analytics events below reuse this value, so they log the requested id rather than
        // the report_id that comes back in the response.
        val requestReportId = when (trigger) {
            is DynamicSelfieTrigger.Received -> trigger.reportId
            is DynamicSelfieTrigger.Recovery -> ""
        }

        // rxSingle runs this suspend block on ioCoroutineDispatcher only when the Single is
        // subscribed, so building the Single performs no network work.
        val single = rxSingle(ioCoroutineDispatcher) {
                val request = GetTriggerSelfieCheckRequest(
                    report_id = requestReportId,
                )
                val response = selfieCheckServiceApi.GetTriggerSelfieCheck(request)
                // consentData is null when check_details or its content is absent. session is null
                // when check_details or its vendor_info is absent. Either can therefore be null
                // even while checkRequired is true.
                DynamicSelfieCheckResult(
                    reportId = response.report_id,
                    checkRequired = response.selfie_check_required,
                    consentData = response.check_details
                        ?.content
                        ?.let { content ->
                            DynamicSelfieCheckConsentData(
                                title = content.title,
                                description = content.description,
                                disclosure = content.disclosure,
                            )
                        },
                    session = response.check_details
                        ?.vendor_info
                        ?.let { vendor ->
                            DynamicSelfieCheckSession(
                                url = vendor.session_url,
                                referenceId = vendor.reference_id,
                            )
                        },
                    expiresAt = response.expires_at,
                )
        }.retryExponential(retryCount = 3)
        // These hooks sit downstream of the retry wrapper, so they see only the final outcome it
        // emits, not each individual attempt.
        return single.doOnSuccess {
            analytics.analytics.trackEvent(
                StructuredDynamicSelfieGetTriggerSelfieCheckEvent(
                    reportId = requestReportId.normalized(),
                    getTriggerSelfieAction = StructuredGetTriggerSelfieAction.SUCCESS,
                )
            )
        }.doOnError {
            analytics.analytics.trackEvent(
                StructuredDynamicSelfieGetTriggerSelfieCheckEvent(
                    reportId = requestReportId.normalized(),
                    getTriggerSelfieAction = StructuredGetTriggerSelfieAction.FAIL,
                )
            )
        }
    }
}
