/*
 * Every field defaults to null, so DynamicSelfieCheckState() starts with no report, reference,
 * session or spec.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

data class DynamicSelfieCheckState(
    val reportId: String? = null,
    val referenceId: String? = null,
    val sessionUrl: String? = null,
    val dynamicSelfieSpec: DynamicSelfieCheckSpec? = null,
)
