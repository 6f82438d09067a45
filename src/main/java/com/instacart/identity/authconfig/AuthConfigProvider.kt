package com.instacart.identity.authconfig

/**
 * Supplies the auth config that the identity SDK needs for reCAPTCHA and device profiling.
 */
interface AuthConfigProvider {
    suspend fun getAuthConfig(): AuthConfigResult
}
