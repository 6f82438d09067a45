// Stand-in for the device-signal SDK's entry point. There is no signal backend here: init keeps the
// options, the account id is kept while set, and events are accepted and dropped.
package com.alvotia

import android.app.Application

object Alvotia {
    @Volatile
    var options: AlvotiaOptions? = null
        private set

    @Volatile
    var accountId: String? = null
        private set

    @JvmStatic
    fun init(application: Application, options: AlvotiaOptions) {
        this.options = options
    }

    @JvmStatic
    fun setAccountId(accountId: String) {
        this.accountId = accountId
    }

    @JvmStatic
    fun clearAccountId() {
        accountId = null
    }

    @JvmStatic
    fun sendLoginEvent(
        accountId: String,
        externalId: String?,
        location: String?,
        status: String?,
        tag: String?,
        properties: EventProperties?
    ) {}

    @JvmStatic
    fun sendOnboardingEvent(
        accountId: String?,
        externalId: String?,
        location: String?,
        tag: String?,
        properties: EventProperties?,
        status: String?
    ) {}

    @JvmStatic
    fun sendCustomEvent(
        name: String?,
        accountId: String?,
        externalId: String?,
        location: String?,
        properties: EventProperties?,
        tag: String?
    ) {}
}
