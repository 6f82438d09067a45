/*
 * Lists four flow values read from JSON strings, with NO_COACHMARKS marked DefaultValue, and two
 * checks that tell whether the automatic or the manual branch applies.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class PickToLightM3Flow {
    @Json(name = "no_coachmarks") @DefaultValue NO_COACHMARKS,
    @Json(name = "automation_flow_education") AUTOMATION_FLOW_EDUCATION,
    @Json(name = "manual_flow_education") MANUAL_FLOW_EDUCATION,
    @Json(name = "both_manual_automatic_flow_education") BOTH_MANUAL_AUTOMATIC_FLOW_EDUCATION;

    /**
     * BOTH_MANUAL_AUTOMATIC_FLOW_EDUCATION makes both checks true; NO_COACHMARKS makes both false.
     */
    fun isAutomaticFlowEnabled(): Boolean {
        return this == AUTOMATION_FLOW_EDUCATION || this == BOTH_MANUAL_AUTOMATIC_FLOW_EDUCATION
    }

    fun isManualFlowEnabled(): Boolean {
        return this == MANUAL_FLOW_EDUCATION || this == BOTH_MANUAL_AUTOMATIC_FLOW_EDUCATION
    }
}
