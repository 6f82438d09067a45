/*
 * Exposes two token strings and callbacks for init finishing, deep links and login.
 */
package com.instacart.shopper.api.analytics

interface Ahoy {
    val visitToken: String
    val visitorToken: String
    fun onInitFinished()
    fun onDeepLink(url: String)
    fun onLogin()
}
