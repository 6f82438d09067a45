// Stand-in for the Snowplow tracker (snowplow-android-tracker 2+ is not served by the registry). It
// holds the subject that events would carry; track sends nothing and returns no event id.
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.event.AbstractEvent
import java.util.UUID

class TrackerController internal constructor(
    val namespace: String,
    val network: NetworkConfiguration,
    val configurations: List<TrackerConfiguration>,
) {
    val subject = SubjectController()

    fun track(event: AbstractEvent): UUID? = null
}

/** The user that the tracker's events are about. */
class SubjectController {
    var userId: String? = null
}
