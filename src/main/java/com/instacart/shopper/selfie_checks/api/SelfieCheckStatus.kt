/*
 * Lifecycle states of a selfie check; PENDING also absorbs unrecognised statuses.
 */
package com.instacart.shopper.selfie_checks.api

enum class SelfieCheckStatus {
    PENDING,
    PROCESSING,
    IN_REVIEW,
    APPROVED,
    REJECTED
}
