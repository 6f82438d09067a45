/*
 * Title, description and disclosure text for the identity verification step.
 */
package com.instacart.shopper.selfie_checks.api

data class VerificationData(
    val title: String,
    val description: String,
    val disclosure: String
)
