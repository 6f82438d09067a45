package com.instacart.shopper.login.utils

/**
 * A login method's provider and auth source, as sent with its analytics.
 */
abstract class AuthType {
    abstract val provider: String
    abstract val authSource: String
}
