/*
 * Holds shared lists of query parameter names and host names as companion constants; the interface
 * itself declares no members.
 */
package com.instacart.shopper.web.view.client

interface WebViewUriValidator {
    companion object {
        val LOGIN_REDIRECT_PARAMS = listOf(
            "SAMLRequest",
            "RelayState"
        )
        val AUDIT_MANAGER_HOSTS = listOf(
            "api-in-store-retailer-os.staging.grocery-public.example",
            "api-in-store-retailer-os.dev.grocery-public.example",
            "api-in-store-retailer-os.grocery-public.example"
        )
    }
}
