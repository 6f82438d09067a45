/*
 * Mapped selfie-check outcome; its defaults (id -1, PENDING, AUTO, NATIVE vendor, no content)
 * describe the no-check-required case.
 */
package com.instacart.shopper.selfie_checks.api

data class SelfieCheckStatusResult(
    val checkRequired: Boolean = false,
    val status: SelfieCheckStatus = SelfieCheckStatus.PENDING,
    val type: SelfieCheckType = SelfieCheckType.AUTO,
    val id: Long = -1L,
    val content: SelfieCheckContent? = null,
    val vendorInfo: SelfieVendorInfo = SelfieVendorInfo()
)
