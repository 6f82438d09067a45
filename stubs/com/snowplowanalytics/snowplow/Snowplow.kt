// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker 2+), which
// the registry does not serve (it has only the 1.x tracker, another API). An analytics service: the
// trackers it makes keep their settings and subject but send nothing, as there is no collector here.
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController

object Snowplow {
    private val trackers = mutableMapOf<String, TrackerController>()

    @JvmStatic
    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        vararg configurations: TrackerConfiguration,
    ): TrackerController = synchronized(trackers) {
        TrackerController(namespace, network, configurations.toList()).also { trackers[namespace] = it }
    }

    @JvmStatic
    fun removeTracker(tracker: TrackerController): Boolean = synchronized(trackers) {
        trackers.remove(tracker.namespace) != null
    }
}
