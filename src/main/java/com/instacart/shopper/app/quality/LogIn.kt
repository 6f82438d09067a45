package com.instacart.shopper.app.quality

/**
 * Log-in flow, tagged with how the shopper logs in.
 */
data class LogIn(
    val type: LoginType
) : AppFlowTag(
    key = "log_in",
    properties = mapOf("login_type" to type.key)
) {
    /**
     * For example, SMS gives the flow id "log_in-sms".
     */
    override fun appFlowId() = "$key-${type.key}"
}
