/*
 * Wraps a config server URL string, with fixed production, staging and development instances in
 * the companion object for callers to pick from.
 */
package com.instacart.rise.core

data class ServerConfigUrl(
    val url: String
) {
    companion object {
        val PRODUCTION = ServerConfigUrl(
            url = "https://config.production.example/"
        )
        val STAGING = ServerConfigUrl(
            url = "https://config.staging.example/"
        )
        val DEVELOPMENT = ServerConfigUrl(
            url = "https://config.development.example/"
        )
    }
}
