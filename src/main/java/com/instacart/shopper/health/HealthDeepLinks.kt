/*
 * Builds explicit intents that open the vaccine stipend hub, employment proof letter and evidence
 * submission screens. Each function is marked as a shopper deep link and is exposed as a static
 * method, so deep-link routing can call it with a Context.
 */
package com.instacart.shopper.health

import android.content.Context
import android.content.Intent

import com.instacart.shopper.health.vaccine_stipend.evidence.VaccineEvidenceSubmissionActivity
import com.instacart.shopper.health.vaccine_stipend.hub.VaccineHubActivity
import com.instacart.shopper.health.vaccine_stipend.letter.EmploymentProofActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object HealthDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun vaccineStipendHub(context: Context) = Intent(context, VaccineHubActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun vaccineStipendLetter(context: Context) = Intent(context, EmploymentProofActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun vaccineStipendEvidenceSubmission(context: Context) = Intent(
        context,
        VaccineEvidenceSubmissionActivity::class.java
    )
}
