/*
 * Receives the result of Branch session initialization and forwards it to Ahoy. An error whose
 * message reports an already initialized session is ignored, and any other error is only logged.
 * On success, a canonical URL in the referring parameters goes to ahoy.onDeepLink before
 * ahoy.onInitFinished is called.
 */
package com.instacart.telvaren.v2.ahoy

import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.log.TimberLogger
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchReferralInitListener(
    val ahoy: Ahoy,
) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error != null) {
            val message = error.message
            if (message.contains("Session initialization already happened.")) {
                return
            }
            TimberLogger.d("Error initializing branch $message")
        } else {
            TimberLogger.v("Referring params:\n${referringParams?.toString(4)}")

            with(ahoy) {
                // The dollar sign is escaped so Kotlin does not read the key as a string template.
                // The has check keeps getString from throwing on a missing key.
                referringParams?.takeIf { it.has("\$canonical_url") }?.getString("\$canonical_url")?.let {
                    onDeepLink(it)
                }

                onInitFinished()
            }
        }
    }
}
