/*
 * Decides whether a URI's host is allowed by comparing it against the API hosts from
 * ShoppingConfiguration and a fixed set of known web hosts. The API set is built once per
 * instance, while the fixed sets live in the companion and are merged into whitelistedHosts.
 */
package com.instacart.shopper.web.view.client

import android.net.Uri
import com.instacart.shopper.common.ShoppingConfiguration

class WebViewUriValidatorImpl(
    internal val config: ShoppingConfiguration
) : WebViewUriValidator {

    private val apiUris = setOf(
        config.shopperApiUri.host,
        config.applicantsApiUri.host
    )

    fun isValidHost(uri: Uri): Boolean {
        val host: String? = if (uri.host?.startsWith("www.") == true) {
            uri.host?.substring(4)
        } else {
            uri.host
        }

        // Matching is exact string equality, so subdomains of a listed host are rejected unless
        // they are listed themselves; a URI without a host returns false.
        return host?.let { uriHost ->
            apiUris.contains(uriHost) ||
                    whitelistedHosts.contains(uriHost)
        } ?: false
    }

    companion object {
        val communityUris = setOf(
            "community.grocery-shopper.example",
            "us-en-community.grocery-forum.example",
            "us-en-sandbox-community.grocery-forum.example",
            "learning.grocery-app.example",
            "staging.learning.grocery-app.example"
        )
        val helperUris = setOf(
            "shoppers.grocery-app.example",
            "shoppers.grocery-app-ca.example",
            "grocery-app.example",
            "grocery-tools.example",
            "customers.dev.grocery-tools.example",
            "grocery-team.example",
            "web-customers-stg.grocery-team.example",
        )
        val campusUris = setOf(
            "grocery-careers.example",
            "api-in-store-retailer-os.staging.grocery-public.example",
            "api-in-store-retailer-os.dev.grocery-public.example",
            "api-in-store-retailer-os.grocery-public.example",
            "training.grocery-app.example",
            "training-sandbox.grocery-app.example",
            "qa-shoppers-applicants.dev.grocery-tools.example",
            "applicants-web-shoppers-shoppers-stg.grocery-team.example",
            "shoppers-applicants.dev.grocery-tools.example",
            "privacyportal.onetrust.com",
        )
        private val shopperCommunityUris = setOf(
            "communitystage.grocery-shopper.example",
        )

        /**
         * Set union collapses duplicates; shopperCommunityUris is private and reachable only
         * through this combined set.
         */
        val whitelistedHosts =
            helperUris + communityUris + campusUris + shopperCommunityUris
    }
}
