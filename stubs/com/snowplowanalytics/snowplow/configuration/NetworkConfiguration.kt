// Stand-in for the Snowplow tracker's collector settings (snowplow-android-tracker 2+ is not served by
// the registry).
package com.snowplowanalytics.snowplow.configuration

import okhttp3.OkHttpClient

class NetworkConfiguration(val endpoint: String) {
    var okHttpClient: OkHttpClient? = null
        private set

    fun okHttpClient(client: OkHttpClient): NetworkConfiguration = apply { okHttpClient = client }
}
