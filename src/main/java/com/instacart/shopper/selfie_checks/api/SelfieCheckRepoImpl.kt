/*
 * Fetches the dashboard selfie-check status from SelfieCheckServiceApi and maps the service
 * response into the app's own SelfieCheckStatusResult model. getSelfieCheckStatus wraps the
 * suspend call, with retries, in an RxJava Single run on the injected dispatcher. It then
 * translates status, type, content and vendor info, falling back to defaults for values it does
 * not recognise. A response without check_details means no check is required.
 */
package com.instacart.shopper.selfie_checks.api

import com.instacart.shopper.api.ext.retryExponential
import instacart.fulfillment.public_apis.selfie_check.v1.CheckContext
import instacart.fulfillment.public_apis.selfie_check.v1.CheckDetails
import instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusRequest
import instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckServiceApi
import instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckVendorInfo
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Keeps no state beyond its two dependencies, so every subscription asks the service again and
 * nothing is cached.
 */
class SelfieCheckRepoImpl(
    private val selfieCheckServiceApi: SelfieCheckServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
) {
    /**
     * rxSingle is cold: the block runs anew on ioCoroutineDispatcher for each subscriber, and an
     * exception left once retrying stops reaches the subscriber as the Single's error.
     */
    fun getSelfieCheckStatus(): Single<SelfieCheckStatusResult> = rxSingle(ioCoroutineDispatcher) {
        // shouldRetry = { true } makes every failure eligible for another attempt, not just
        // particular error kinds; the attempt count and intervals rest on retryExponential.
        val response = retryExponential(2, maxIntervalSecs = 6, shouldRetry = { true }) {
            selfieCheckServiceApi.GetCheckStatus(
                request = GetCheckStatusRequest(CheckContext.DASHBOARD)
            )
        }

        val details = response.check_details
        // Only the presence of check_details decides checkRequired, so details carrying any
        // status, APPROVED included, still give checkRequired = true.
        if (details != null) {
            SelfieCheckStatusResult(
                checkRequired = true,
                status = when (details.status) {
                    // Any status not listed here, such as an unspecified or newer server value, is
                    // reported as PENDING.
                    CheckDetails.Status.APPROVED -> SelfieCheckStatus.APPROVED
                    CheckDetails.Status.IN_REVIEW -> SelfieCheckStatus.IN_REVIEW
                    CheckDetails.Status.PROCESSING -> SelfieCheckStatus.PROCESSING
                    CheckDetails.Status.REJECTED -> SelfieCheckStatus.REJECTED
                    else -> SelfieCheckStatus.PENDING
                },
                type = when (details.type) {
                    // Likewise, any type other than MANUAL or IDENTITY_VERIFICATION is treated as
                    // AUTO.
                    CheckDetails.SelfieCheckType.MANUAL -> SelfieCheckType.MANUAL
                    CheckDetails.SelfieCheckType.IDENTITY_VERIFICATION -> SelfieCheckType.IDENTITY_VERIFICATION
                    else -> SelfieCheckType.AUTO
                },
                id = details.check_id,
                content = details.content?.let { content ->
                    SelfieCheckContent(
                        title = content.title,
                        description = content.description,
                        disclosure = content.disclosure,
                        identityVerificationData = content.identity_verification?.let { data ->
                            val (privacyConsent, verification) = data.privacy_consent to data.verification
                            // Both components are required to build the identity verification data
                            if (privacyConsent != null && verification != null) {
                                IdentityVerificationData(
                                    privacyConsent = PrivacyConsentData(
                                        title = privacyConsent.title,
                                        disclosure = privacyConsent.disclosure,
                                        checkbox = privacyConsent.checkbox_label
                                    ),
                                    verification = VerificationData(
                                        title = verification.title,
                                        description = verification.description,
                                        disclosure = verification.disclosure
                                    )
                                )
                            } else {
                                // A partial identity_verification payload is dropped whole, so
                                // here it cannot be told apart from one that is absent.
                                null
                            }
                        }
                    )
                },
                vendorInfo = details.vendor_info?.let { info ->
                    SelfieVendorInfo(
                        type = when (info.vendor_type) {
                            // Only GARSAVEX is recognised and every other vendor type becomes
                            // NATIVE. A missing vendor_info gives the all-default info, so
                            // vendorInfo is never null.
                            SelfieCheckVendorInfo.SelfieCheckVendorType.GARSAVEX -> SelfieVendorType.GARSAVEX
                            else -> SelfieVendorType.NATIVE
                        },
                        sessionUrl = info.session_url,
                        referenceId = info.reference_id
                    )
                } ?: SelfieVendorInfo()
            )
        } else {
            // Every other field keeps its default: PENDING, AUTO, id -1, no content and NATIVE
            // vendor info.
            SelfieCheckStatusResult(checkRequired = false)
        }
    }
}
