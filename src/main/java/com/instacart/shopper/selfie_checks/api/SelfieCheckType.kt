/*
 * Kind of selfie check; AUTO is the fallback for unrecognised types.
 */
package com.instacart.shopper.selfie_checks.api

enum class SelfieCheckType {
    AUTO,
    MANUAL,
    IDENTITY_VERIFICATION
}
