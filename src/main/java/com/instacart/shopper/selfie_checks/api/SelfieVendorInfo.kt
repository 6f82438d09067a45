/*
 * Vendor session details; the defaults apply when the response has no vendor_info.
 */
package com.instacart.shopper.selfie_checks.api

data class SelfieVendorInfo(
    val type: SelfieVendorType = SelfieVendorType.NATIVE,
    val sessionUrl: String? = null,
    val referenceId: String? = null
)
