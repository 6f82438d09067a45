/*
 * Receives the result broadcast of a deep link dispatch. When the link was not handled, it logs
 * why and sends the user to a fresh home screen. Links matching ALLOWED_LINK_PATTERNS are treated
 * as expected misses and are not logged.
 */
package com.instacart.telvaren.v2.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger

import kotlin.text.Regex

class DeeplinkFallbackHandler : BroadcastReceiver() {

    companion object {
        @JvmField
        val ALLOWED_LINK_PATTERNS: List<Regex> = listOf(
            "^telvaren://",
            "^telvaren://open",
            "^instashopper://.*\\?link_click_id=\\d+",
            "^instashopper://.*\\?_branch_referrer=\\S+"
        ).map { Regex(it) }
    }

    override fun onReceive(ctx: Context, intent: Intent) {
        val requestUri = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_URI")
        val isSuccessful = intent.getBooleanExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", false)

        if (isSuccessful) {
            return
        }

        val routeClass = LogValue("route_class", intent.getStringExtra("route_class") ?: "Unknown")

        if (requestUri.isNullOrBlank()) {
            TimberLogger.e("Deep link is missing", routeClass)
        } else if (ALLOWED_LINK_PATTERNS.any { it.matches(requestUri) }) {
            ctx.startActivity(ISHomeActivity.newIntent(context = ctx, fresh = true))
            return
        } else {
            TimberLogger.e("Unable to handle deep link", LogValue("uri", requestUri), routeClass)
        }

        // This is reached for a missing or unmatched link after logging, so every failed dispatch
        // ends on the home screen.
        ctx.startActivity(ISHomeActivity.newIntent(context = ctx, fresh = true))
    }
}
