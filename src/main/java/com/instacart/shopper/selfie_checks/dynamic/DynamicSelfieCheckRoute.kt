/*
 * A navigation route that carries one selfie check result to the selfie_check_dynamic path under a
 * single extras key.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult

data class DynamicSelfieCheckRoute(
    val selfieCheckData: DynamicSelfieCheckResult,
) : Route(
    path = "selfie_check_dynamic",
    extras = buildMap { put("selfie_check_dynamic_data", selfieCheckData) },
)
