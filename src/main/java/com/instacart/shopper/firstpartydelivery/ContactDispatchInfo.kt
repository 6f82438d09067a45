/*
 * Whether contact dispatch applies, carrying the phone number only when eligible.
 */
package com.instacart.shopper.firstpartydelivery

sealed interface ContactDispatchInfo {
    data object NotEligible : ContactDispatchInfo
    data class Eligible(val dispatchPhoneNumber: String) : ContactDispatchInfo
}
